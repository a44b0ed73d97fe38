/*
 * Carries no data, and is queued to the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class ShowAchievementsEvent extends AbstractEvent {
    public ShowAchievementsEvent() {
    }
}
