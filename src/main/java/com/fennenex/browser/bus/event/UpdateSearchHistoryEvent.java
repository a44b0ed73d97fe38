package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This event forwards the notification that our Search History has updated.
 */
public final class UpdateSearchHistoryEvent extends AbstractEvent {

    /**
     * Bare notification; it does not say which history entries changed.
     */
    public UpdateSearchHistoryEvent() {
    }
}
