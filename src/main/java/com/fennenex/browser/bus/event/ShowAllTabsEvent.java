package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This event will tell the user interface that it's time to bring up the Tabs UI
 */
public final class ShowAllTabsEvent extends AbstractEvent {

    /**
     * No fields; queued to the main looper rather than handled at once.
     */
    public ShowAllTabsEvent() {
    }
}
