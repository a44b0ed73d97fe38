/*
 * Names the two achievement types by the strings the data uses.
 */
package com.fennenex.browser.bonus.achievements;

public enum AchievementType {
    ABSOLUTE_COUNT("AbsoluteCount"),
    DAY_STREAK("DayStreak");

    private String type;

    AchievementType(String type) {
        this.type = type;
    }

    public final String getTypeString() {
        return this.type;
    }

    /**
     * Matches ignoring case, so "daystreak" gives DAY_STREAK; null or an unknown string falls back
     * to ABSOLUTE_COUNT.
     */
    public static AchievementType fromString(String text) {
        if (text != null) {
        	AchievementType[] achievementTypes = AchievementType.values();
        	for (AchievementType type : achievementTypes) {
        		if (text.equalsIgnoreCase(type.type)) {
        			return type;
        		}
        	}
        }
        return AchievementType.ABSOLUTE_COUNT;
    }
}
