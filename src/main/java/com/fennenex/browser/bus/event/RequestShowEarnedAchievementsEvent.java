package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.ImmediateEvent;

/**
 * Request that the earned Achievements be displayed.
 */
public class RequestShowEarnedAchievementsEvent extends ImmediateEvent {

    /**
     * Immediate, so receivers run synchronously inside the caller's post() call.
     */
    public RequestShowEarnedAchievementsEvent() {

    }
}
