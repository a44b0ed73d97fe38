/*
 * Carries the id of a tab to close, and is delivered through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class CloseTabEvent extends AbstractEvent {

    private int tabId;

    public CloseTabEvent(int tabId) {
        this.tabId = tabId;
    }

    public final int getTabId() {
        return tabId;
    }
}
