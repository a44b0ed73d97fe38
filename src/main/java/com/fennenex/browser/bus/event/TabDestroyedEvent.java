package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * Fired when a tab has been destroyed; carries the number of tabs remaining.
 */
public class TabDestroyedEvent extends AbstractEvent {

    private final int tabsRemaining;

    /**
     * Stored as given; a value of zero means no tabs remain.
     */
    public TabDestroyedEvent(int tabsLeft) {
        tabsRemaining = tabsLeft;
    }

    public int getTabsRemaining() {
        return tabsRemaining;
    }
}
