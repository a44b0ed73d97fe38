/*
 * Holds one action of an achievement: its current count, next threshold, award in MB, range limits
 * and the shown and completed flags, plus the id of the achievement it belongs to. All fields are
 * private and assigned only in the constructor, so an instance does not change after it is built;
 * AchievementsDbHelper reads it through the getters when writing rows and builds it from cursor
 * values when reading them.
 */
package com.fennenex.browser.bonus.achievements;

import android.content.Context;

import com.fennenex.browser.utils.AchievementUtils;

public class Action {
    
    private String actionId;
    private String actionType;
    private String jsonActionDescription;
    private long currentCount;
    private long nextThreshold;
    private String achievementId;
    private long awardMb;
    private boolean shown;
    private long rangeMin;
    private long rangeMax;
    private boolean completed;
    
    /**
     * Parameter order differs from the table column order: achievementId comes sixth, and
     * engagementCount is stored as currentCount.
     */
    public Action(String actionId, String actionType,
            String actionDescription, long engagementCount, long nextThreshold, String achievementId,
            long awardMb, boolean isShown, long rangeMin, long rangeMax, boolean isCompleted) {
        this.actionId = actionId;
        this.actionType = actionType;
        this.jsonActionDescription = actionDescription;
        this.currentCount = engagementCount;
        this.nextThreshold = nextThreshold;
        this.achievementId = achievementId;
        this.awardMb = awardMb;
        this.shown = isShown;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.completed = isCompleted;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getJsonActionDescription() {
        return jsonActionDescription;
    }

    public long getCurrentCount() {
        return currentCount;
    }

    public long getNextThreshold() {
        return nextThreshold;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public long getAwardMb() {
        return awardMb;
    }

    public boolean isShown() {
        return shown;
    }

     public long getRangeMin() {
        return rangeMin;
    }

    public long getRangeMax() {
        return rangeMax;
    }

    public boolean isCompleted() {
        return completed;
    }
    
    /**
     * The description is kept as JSON text, as stored in the action_description column, and
     * becomes display text only here through AchievementUtils.getLocalizedString.
     */
    public String getLocalizedActionDescription(Context context) {
        return AchievementUtils.getLocalizedString(context, jsonActionDescription);
    }
}
