/*
 * A callback that receives the list of historical suggestions once it is built.
 */
package com.fennenex.browser.search.history;

import java.util.ArrayList;

public interface HistoricalSuggestionsListener {
    public void onHistoricalSuggestions(ArrayList<HistoricalSuggestion> historicalSuggestions);
}
