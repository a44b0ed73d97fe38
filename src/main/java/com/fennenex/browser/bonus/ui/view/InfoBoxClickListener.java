/*
 * When a star is tapped, posts an AchievementClickedEvent with the owner's achievement and a newly
 * inflated popup view, which AchievementParentView shows, then logs an info-box event with the
 * achievement id and the action's current count as text.
 */
package com.fennenex.browser.bonus.ui.view;

import android.view.View;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.AchievementClickedEvent;

class InfoBoxClickListener implements View.OnClickListener {
    final AbsoluteCountAchievementView owner;
    final Action action;

    InfoBoxClickListener(AbsoluteCountAchievementView owner, Action action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // A popup view is built on every tap, even when the parent ignores it because another
        // popup is open.
        OttoBus.getInstance().post(new AchievementClickedEvent(owner.achievement, owner.createViewForClick(action)));
        AnalyticsManager.getInstance(owner.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_INFO_BOX_TAPPED.addProperty(owner.achievement.getAchievementId(), String.valueOf(action.getCurrentCount())));

    }
}
