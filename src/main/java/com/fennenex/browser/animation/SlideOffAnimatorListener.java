package com.fennenex.browser.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Follows the slide-off animator that a {@link SlideOffTouchListener} starts and, when it ends,
 * tells that touch listener's completion listener which view slid off.
 */
final class SlideOffAnimatorListener implements Animator.AnimatorListener {

    private final SlideOffTouchListener touchListener;
    private final View view;

    SlideOffAnimatorListener(SlideOffTouchListener touchListener, View view) {
        this.touchListener = touchListener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (touchListener.animationCompleteListener != null) {
            touchListener.animationCompleteListener.onAnimationComplete(view);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
