/*
 * Closes an achievement popup when its dim layer is tapped: it takes the popup out of the layer,
 * removes the layer from the parent, clears popupView so a new popup can open, then runs the
 * event's runnable if one was given.
 */
package com.fennenex.browser.bonus.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import com.fennenex.browser.bus.event.AchievementClickedEvent;

class PopupDismissListener implements View.OnClickListener {
    final AchievementParentView owner;
    final FrameLayout absorb;
    final View popup;
    final AchievementClickedEvent achievementClickedEvent;

    PopupDismissListener(AchievementParentView owner, FrameLayout absorb, View popup, AchievementClickedEvent achievementClickedEvent) {
        this.owner = owner;
        this.absorb = absorb;
        this.popup = popup;
        this.achievementClickedEvent = achievementClickedEvent;
    }

    @Override
    public void onClick(View v) {
        absorb.removeView(popup);
        // v is the dim layer, since this listener is set on that layer.
        owner.removeView(v);
        owner.popupView = null;
        if (achievementClickedEvent.getOnClickRunnable() != null) {
            achievementClickedEvent.getOnClickRunnable().run();
        }
    }
}
