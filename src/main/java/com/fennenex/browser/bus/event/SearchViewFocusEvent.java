/*
 * Reports whether the search view has focus, and is queued to the main-thread handler before
 * receivers see it.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class SearchViewFocusEvent extends AbstractEvent {

    private boolean isFocused;

    public SearchViewFocusEvent(boolean isFocused) {
        this.isFocused = isFocused;
    }

    public boolean isFocused() {
        return isFocused;
    }
}
