package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.ImmediateEvent;

import org.chromium.chrome.browser.tab.Tab;

/**
 * NavigationEvent flags that the current tab has had a navigation.
 */
public class NavigationEvent extends ImmediateEvent {

    private Tab currentTab;

    /**
     * Immediate: receivers handle the tab before post() returns to the caller.
     */
    public NavigationEvent(Tab currentTab) {
        this.currentTab = currentTab;
    }

    public Tab getCurrentTab() {
        return currentTab;
    }
}
