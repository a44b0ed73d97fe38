package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This event toggles the search suggestions for the given query.
 */
public final class ToggleSuggestionsEvent extends AbstractEvent {
    
    private final String query;

    /**
     * Query is stored as given; null or empty strings are not rejected.
     */
    public ToggleSuggestionsEvent(String query) {
        this.query = query;
    }

    public final String getQuery() {
        return query;
    }

}
