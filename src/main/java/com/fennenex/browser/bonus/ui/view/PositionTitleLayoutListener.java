/*
 * One-shot layout callback that removes itself from the owner's tree observer and calls
 * positionTitle again; if the image still has no width, positionTitle registers a new one.
 */
package com.fennenex.browser.bonus.ui.view;

import android.view.ViewTreeObserver;

class PositionTitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AbsoluteCountAchievementView owner;

    PositionTitleLayoutListener(AbsoluteCountAchievementView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.positionTitle();
    }
}
