package com.fennenex.browser.animation;

import android.animation.Animator;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewParent;

/**
 * A touch listener which indicates that user wants to slide off a given {@link android.view} to the right. Once the
 * user lets go of the {@link android.view}, the {@link android.view} will be slid off to the right. If the
 * {@link android.view} was being slid off right was initiated and the user decides to change his mind, then the
 * {@link android.view} will be set back to its initial position
 */
final class SlideOffTouchListener implements OnTouchListener {

    //minimum horizontal velocity (pixels per second) needed to slide the view off
    private static final double VELOCITY_RECALIBRATION = 2.5;

    /**
     * Passed on to SlideOffAnimatorListener when the slide-off animation starts.
     */
    final AnimationFactory.AnimationCompleteListener animationCompleteListener;

    private float lastXLocation;
    private float xStartLocation;

    private int viewWidth;

    //used to determine whether view should slide out or not
    private VelocityTracker velocityTracker;


    /**
     * Creates a {@link SlideOffTouchListener} that calls the animationCompleteListener when animation is completed
     *
     * @param animationCompleteListener the animationCompleteListener to call when animation is completed
     */
    SlideOffTouchListener(AnimationFactory.AnimationCompleteListener animationCompleteListener) {
        this.animationCompleteListener = animationCompleteListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final int index = MotionEventCompat.getActionIndex(motionEvent);
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Each press gets a new tracker. ACTION_MOVE and ACTION_UP use this field and assume a
            // down has set it first.
            this.velocityTracker = VelocityTracker.obtain();

            //gives ownership of any touch events to this view
            final ViewParent scrollView = view.getParent();
            scrollView.requestDisallowInterceptTouchEvent(true);

            this.lastXLocation = MotionEventCompat.getX(motionEvent, index);
            this.xStartLocation = this.lastXLocation;
            this.viewWidth = view.getMeasuredWidth();
            break;
        case MotionEvent.ACTION_MOVE:
            final float x = MotionEventCompat.getX(motionEvent, index);
            final float dx = x - this.lastXLocation;

            // Fade and move follow the finger since the last event, so dragging 100 px on a 400 px
            // wide view takes 0.25 off the alpha however many move events it comes in.
            final float alphaDx = Math.abs(dx) / this.viewWidth;
            this.lastXLocation = x;

            //this gets the x location of the view again after it's been translated
            float xtranslation = dx + view.getTranslationX();
            float currentAlpha = view.getAlpha();

            view.setTranslationX(xtranslation);
            view.setAlpha(currentAlpha - alphaDx);

            view.invalidate();

            Rect outRect = new Rect();
            view.getHitRect(outRect);

            // Only move events feed the tracker, so the velocity read on ACTION_UP comes from
            // those samples alone.
            this.velocityTracker.addMovement(motionEvent);

            break;
        case MotionEvent.ACTION_UP:

            // The 1000 unit gives pixels per second. Against the 2.5 threshold, nearly any
            // rightward release slides off; a leftward or still release returns the view to its
            // start.
            this.velocityTracker.computeCurrentVelocity(1000);
            float velocityX = this.velocityTracker.getXVelocity();
            if (velocityX > VELOCITY_RECALIBRATION) {
                this.velocityTracker.recycle();

                final Animator moveToRightAnimator = AnimationFactory.createSlideOffRightAnimator(view);
                moveToRightAnimator.addListener(new SlideOffAnimatorListener(this, view));
                moveToRightAnimator.setDuration(150L);
                moveToRightAnimator.start();
            }
            else {
                this.velocityTracker.recycle();

                final Animator set = AnimationFactory.createAnimateToPointAnimator(view, 0, 0);
                set.start();

                // Alpha is restored at once, while the position animates back to 0, 0.
                view.setAlpha(1.0f);
            }
            
            break;
        case MotionEvent.ACTION_CANCEL:
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            break;
        default:
            break;
        }

        // Every event is consumed so this listener keeps receiving the move and up events of the
        // gesture.
        return true;
    }


}
