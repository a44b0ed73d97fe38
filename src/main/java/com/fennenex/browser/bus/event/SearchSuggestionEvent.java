/*
 * Carries the typed text and a suggestion list that may be null. As an ImmediateEvent, it is
 * dispatched on the posting thread.
 */
package com.fennenex.browser.bus.event;

import android.support.annotation.Nullable;

import com.fennenex.browser.bus.ImmediateEvent;

import java.util.List;

public class SearchSuggestionEvent extends ImmediateEvent {

    private final String typedText;
    @Nullable
    private final List suggestions;

    public SearchSuggestionEvent(String typedText, @Nullable List suggestions) {
        this.typedText = typedText;
        this.suggestions = suggestions;
    }

    public String getTypedText() {
        return typedText;
    }

    @Nullable
    public List getSuggestions() {
        return suggestions;
    }

    /**
     * Returns true for any non-null list, even an empty one, so only a null list means no results.
     */
    public boolean hasResults() {
        return suggestions != null;
    }
}
