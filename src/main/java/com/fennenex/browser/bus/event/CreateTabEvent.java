/*
 * Carries a start URL, an incognito flag and whether the search bar should take focus.
 * OttoBus.post queues it to the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class CreateTabEvent extends AbstractEvent {

    private String startUrl;
    private boolean isIncognito;
    private boolean focusSearchBar = false;

    public CreateTabEvent(boolean isIncognito, String startUrl, boolean focusSearchBar) {
        this.isIncognito = isIncognito;
        this.startUrl = startUrl;
        this.focusSearchBar = focusSearchBar;
    }

    /**
     * Chains to the three-argument constructor with focusSearchBar set to false, so every
     * constructor path sets all three fields.
     */
    public CreateTabEvent(boolean isIncognito, String startUrl) {
        this(isIncognito, startUrl, false);
    }

    public boolean isIncognito() {
        return isIncognito;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public boolean focusSearchBar() {
        return focusSearchBar;
    }
}
