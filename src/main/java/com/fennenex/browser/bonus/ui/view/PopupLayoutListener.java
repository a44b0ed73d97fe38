/*
 * Animates a newly added popup once its dim layer has been laid out, because the animation uses
 * the popup's measured height. The listener removes itself and then plays a move of the popup and
 * a fade-in of the layer together with a decelerating interpolator.
 */
package com.fennenex.browser.bonus.ui.view;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.fennenex.browser.animation.AnimationFactory;

class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AchievementParentView owner;
    final FrameLayout absorb;
    final View popup;

    PopupLayoutListener(AchievementParentView owner, FrameLayout absorb, View popup) {
        this.owner = owner;
        this.absorb = absorb;
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the animation runs once and not on every later layout.
        absorb.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        AnimatorSet animatorSet = new AnimatorSet();
        // Uses a quarter of the popup's measured height as the offset, e.g. 100 px for a 400 px
        // popup.
        animatorSet.playTogether(
                AnimationFactory.createAnimateToPointAnimator(popup, 0, 0, popup.getMeasuredHeight() / 4, 0),
                AnimationFactory.createFadeInAnimator(absorb)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }
}
