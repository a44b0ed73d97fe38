/*
 * Logs a tier-tap analytics event when the achievement title is tapped; nothing in the view
 * changes.
 */
package com.fennenex.browser.bonus.ui.view;

import android.view.View;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;

class TierTitleClickListener implements View.OnClickListener {
    final AbsoluteCountAchievementView owner;

    TierTitleClickListener(AbsoluteCountAchievementView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsManager.getInstance(owner.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_TAP_TIER);
    }
}
