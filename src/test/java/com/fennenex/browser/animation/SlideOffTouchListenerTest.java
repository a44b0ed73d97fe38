/*
 * Drives SlideOffTouchListener with hand-built touch events on a 400 by 100 view and checks where
 * the view ends up. Each test first lays the view out so it has a width, then feeds a down, some
 * moves and an up through onTouch. Where an animation follows the release, the test advances the
 * main looper by 500 ms so the animation can finish. The completion callback writes into a
 * one-slot array, which stays null unless the view slid off.
 */
package com.fennenex.browser.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SlideOffTouchListenerTest {

    /**
     * One slot that the callback fills with the view that slid off. JUnit makes a new test
     * instance for each test, so it starts null every time.
     */
    private View[] completed = new View[1];
    private FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private View view = new View(RuntimeEnvironment.getApplication());

    /** A rightward swipe slides the view off to the right and then tells the listener which view went. */
    @Test
    public void rightwardSwipeSlidesOffAndCallsTheListenerAtTheEnd() {
        SlideOffTouchListener listener = layOut();

        swipe(listener, 100f, 160f, 220f);
        assertNull("not before the slide-off ends", completed[0]);
        // Advancing the paused main looper by 500 ms lets the slide-off animation run out. The
        // assertion just above shows that the callback waits for the animation to end.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertSame(view, completed[0]);
        // The view is moved by its full 400 px width and is fully faded.
        assertEquals(400f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getAlpha(), 0.01f);
    }

    /** A leftward release moves the view back to where it started, fully opaque, and calls nobody. */
    @Test
    public void leftwardReleaseReturnsTheViewToItsStart() {
        SlideOffTouchListener listener = layOut();

        // A net drag of 100 px to the left, from 200 to 100.
        swipe(listener, 200f, 150f, 100f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertNull(completed[0]);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(1f, view.getAlpha(), 0.01f);
    }

    /** A slow drag in many small moves shifts and fades the view by the distance dragged. */
    @Test
    public void aSlowDragFollowsTheFinger() {
        SlideOffTouchListener listener = layOut();
        long t = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 50f, 0));
        for (int i = 1; i <= 10; i++) {
            listener.onTouch(view, MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100f + 10 * i, 50f, 0));
        }

        // Ten moves of 10 px add up to 100 px. Alpha 0.75 matches fading by the dragged share of
        // the width: 1 - 100/400.
        assertEquals(100f, view.getTranslationX(), 0.01f);
        assertEquals(0.75f, view.getAlpha(), 0.01f);
    }

    private SlideOffTouchListener layOut() {
        // Layout is needed so the view reports a width of 400. The expected translations and fades
        // are measured against that width.
        parent.addView(view, new FrameLayout.LayoutParams(400, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 100);
        return new SlideOffTouchListener(v -> completed[0] = v);
    }

    private void swipe(SlideOffTouchListener listener, float down, float move, float up) {
        long t = SystemClock.uptimeMillis();
        // All events share one down time and are 20 ms apart, with y fixed at 50 inside the 100 px
        // height. The up event repeats the x of the last move.
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, down, 50f, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, move, 50f, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, up, 50f, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, up, 50f, 0));
    }
}
