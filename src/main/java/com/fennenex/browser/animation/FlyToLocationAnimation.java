package com.fennenex.browser.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Moves a view's translation from where it is to a point, slowing down as it arrives. Without
 * animation the view is put there at once.
 */
public class FlyToLocationAnimation {

    private final View view;
    private final float translationY;
    private final float translationX;
    private final boolean animate;

    public FlyToLocationAnimation(View view, float translationY, float translationX, boolean animate) {
        this.view = view;
        this.translationY = translationY;
        this.translationX = translationX;
        this.animate = animate;
    }

    public void start() {
        if (animate) {
            Animator animator = AnimationFactory.createAnimateToPointAnimator(view, translationX, translationY);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else {
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
        }
    }
}
