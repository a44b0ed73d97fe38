/*
 * Contract for an achievement row: setup receives the achievement and its position in the sorted
 * list, and a palette of five title bar colours is shared.
 */
package com.fennenex.browser.bonus.ui.view;

import android.graphics.Color;

import com.fennenex.browser.bonus.achievements.Achievement;

public interface AchievementView {

    public static final int[] TITLE_BAR_COLORS = new int[] { Color.parseColor("#434191"),

            Color.parseColor("#ac3576"),

            Color.parseColor("#d63a56"),

            Color.parseColor("#ea3500"),

            Color.parseColor("#ec733c") };

    void setup(Achievement achievement, int index);
}
