package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

import org.chromium.chrome.browser.tab.Tab;

/**
 * Signals that a tab has been selected.
 */
public class TabSelectedEvent extends AbstractEvent {

    private Tab tab;

    /**
     * Holds the Tab reference; delivered later on the main thread, not immediately.
     */
    public TabSelectedEvent(Tab tab) {
        this.tab = tab;
    }

    public Tab getTab() {
        return tab;
    }
}
