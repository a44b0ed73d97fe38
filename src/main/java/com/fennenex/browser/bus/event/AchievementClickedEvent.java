/*
 * Carries an achievement, the view to show for it and an optional runnable. As an ImmediateEvent,
 * OttoBus dispatches it on the posting thread rather than through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import android.view.View;

import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bus.ImmediateEvent;

public class AchievementClickedEvent extends ImmediateEvent {

    private Achievement achievement;
    private View viewToDisplay;
    private Runnable onClickRunnable;

    public AchievementClickedEvent(Achievement achievement, View viewToDisplay) {
        this.achievement = achievement;
        this.viewToDisplay = viewToDisplay;
        onClickRunnable = null;
    }

    /**
     * Chains to the two-argument constructor first, so onClickRunnable stays null unless a
     * runnable is passed here.
     */
    public AchievementClickedEvent(Achievement achievement, View viewToDisplay, Runnable onClickRunnable) {
        this(achievement, viewToDisplay);
        this.onClickRunnable = onClickRunnable;
    }

    public Achievement getAchievement() {
        return achievement;
    }

    public View getViewToDisplay() {
        return viewToDisplay;
    }

    public Runnable getOnClickRunnable() {
        return onClickRunnable;
    }
}
