/*
 * Shows achievements whose third action is completed as a grid of three per row, below a line
 * giving total data earned and the count. onFinishInflate loads achievements from
 * AchievementsManager and passes them to setup. setup removes entries from the list it is given,
 * marks every action of each shown achievement as shown, logs a completion event for each, and
 * fills row layouts. Row layouts are kept in containers and reused; rows beyond those needed are
 * emptied but stay in the view.
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.utils.AchievementUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementRewardView extends LinearLayout {

    private TextView achievementRewardsText;
    /**
     * Row layouts created so far, in order; reused across setup calls and never removed.
     */
    private List containers = new ArrayList();
    private static final int ACHIEVEMENTS_PER_ROW = 3;

    public AchievementRewardView(Context context) {
        super(context);
    }

    public AchievementRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AchievementRewardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        achievementRewardsText = (TextView) findViewById(R.id.achievementRewardsText);
        setup(AchievementsManager.getInstance(getContext()).getAchievements(130L));
    }

    public void setup(List achievements) {
        // Only achievements whose third action is completed are kept
        for (int i = achievements.size() - 1; i >= 0; i--) {
            // Walking from the end keeps the indices of unvisited entries valid while entries are
            // removed.
            Achievement a = (Achievement) achievements.get(i);
            // Needs exactly three actions: an achievement with two completed actions is still
            // removed.
            boolean hide = !(a.getActions().size() == 3 && ((Action) a.getActions().get(2)).isCompleted());
            if (hide) {
                achievements.remove(i);
            }
        }
        int count = achievements.size();
        int totalMB = AchievementsManager.getInstance(getContext()).getTotalDataEarned();
        achievementRewardsText.setText(AchievementUtils.getTotalDataEarnedMessage(getContext(), totalMB, count));
        // Ceiling division: 7 achievements give 2 + 1 = 3 rows, 6 give 2, 0 give none.
        int rows = (count / ACHIEVEMENTS_PER_ROW) + (count % ACHIEVEMENTS_PER_ROW == 0 ? 0 : 1);
        // One params object with weight 1 for every item, so up to three items share a row
        // equally.
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.weight = 1;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0, index = 0; i < rows; i++) {
            LinearLayout container;
            if (i < containers.size()) {
                container = (LinearLayout) containers.get(i);
                // A reused row is cleared before being refilled.
                container.removeAllViews();
            } else {
                container = new LinearLayout(getContext());
                // Appended after all current children, so rows follow the summary text.
                addView(container, getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                containers.add(container);
            }
            for (int j = 0; j < ACHIEVEMENTS_PER_ROW && index < count; j++, index++) {
                // Equals index, e.g. row 1, column 2 gives 5.
                Achievement achievement = (Achievement) achievements.get(i * ACHIEVEMENTS_PER_ROW + j);
                for (Action action : (List<Action>) achievement.getActions()) {
                    // Runs on every setup call, so repeated calls mark and log the same actions
                    // again.
                    AchievementsManager.getInstance(getContext()).updateIsShown(action.getActionId(), true);
                    AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_ACHIEVEMENT_COMPLETED.addProperty(achievement.getAchievementId(), action.getActionId()));
                }

                View view = LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_bonus_reward_item, null);
                String description = achievement.getLocalizedAchievementName(getContext());
                Drawable bmp = AchievementUtils.getLargeIconForAchievement(getContext(), achievement);

                ((ImageView) view.findViewById(R.id.bonusRewardItemImage)).setImageDrawable(bmp);
                ((TextView) view.findViewById(R.id.bonusRewardItemText)).setText(description);
                container.addView(view, containerLayoutParams);
            }
        }
        // Rows no longer needed are emptied but kept as blank children.
        for (int i = rows; i < containers.size(); i++) {
            ((LinearLayout) containers.get(i)).removeAllViews();
        }
    }
}
