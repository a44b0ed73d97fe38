package com.fennenex.browser.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Builds the property animators the views use: fades, moves of a view's translation to a point,
 * the slide off to the right and the popup menu's scale. Only scale starts its animator; the
 * others are returned unstarted so callers can add listeners, change the duration or play them
 * together.
 */
public class AnimationFactory {

    static final long DEFAULT_DURATION = 300L;

    /**
     * Told when a slide-off ends, with the view that slid off.
     */
    public interface AnimationCompleteListener {
        void onAnimationComplete(View view);
    }

    /**
     * Alpha from 0 to 1.
     */
    public static Animator createFadeInAnimator(View view) {
        return createAnimator(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
    }

    /**
     * Alpha from 1 to 0.
     */
    public static Animator createFadeOutAnimator(View view) {
        return createAnimator(view, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
    }

    /**
     * Moves the view from where it is to the right by its own width and fades it out.
     */
    public static Animator createSlideOffRightAnimator(View view) {
        return createAnimator(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.getTranslationX(), view.getWidth()),
                PropertyValuesHolder.ofFloat(View.ALPHA, view.getAlpha(), 0f));
    }

    /**
     * Moves the view's translation from where it is to x, y.
     */
    public static Animator createAnimateToPointAnimator(View view, float x, float y) {
        return createAnimateToPointAnimator(view, view.getTranslationX(), x, view.getTranslationY(), y);
    }

    /**
     * Moves the view's translation from fromX, fromY to toX, toY.
     */
    public static Animator createAnimateToPointAnimator(View view, float fromX, float toX, float fromY,
            float toY) {
        return createAnimator(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY));
    }

    /**
     * Scales the view from one size to another over the duration and starts it. An appearing view
     * fades in as it scales, a disappearing one fades out.
     */
    public static void scale(View view, float from, float to, long duration, boolean appearing) {
        scale(view, from, to, duration, appearing, null);
    }

    /**
     * As above; the listener, if any, follows the animation.
     */
    public static void scale(View view, float from, float to, long duration, boolean appearing,
            Animator.AnimatorListener listener) {
        Animator animator = createAnimator(view, PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to),
                PropertyValuesHolder.ofFloat(View.ALPHA, appearing ? 0f : 1f, appearing ? 1f : 0f));
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private static Animator createAnimator(View view, PropertyValuesHolder... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
        animator.setDuration(DEFAULT_DURATION);
        return animator;
    }
}
