/*
 * Task that looks up past searches matching searchTerm. It hands the listener the list that
 * constructSuggestions builds from them with MAX_HISTORICAL_SUGGESTIONS.
 */
package com.fennenex.browser.search.history;

import java.util.ArrayList;

class HistoryManager$GetHistoricalSuggestions
    implements Runnable
{

    public void run()
    {
        // Raw matches from the db; shaping them into suggestions is left to constructSuggestions.
        ArrayList historicalSuggestions = historyManager.searchHistoryDbHelper.getHistoricalSuggestions(searchTerm);
        // The listener is called directly on the thread running this task.
        listener.onHistoricalSuggestions(historyManager.constructSuggestions(HistoryManager.MAX_HISTORICAL_SUGGESTIONS, historicalSuggestions));
    }

    final HistoryManager historyManager;
    final HistoricalSuggestionsListener listener;
    final String searchTerm;

    HistoryManager$GetHistoricalSuggestions(HistoryManager manager, String searchTerm, HistoricalSuggestionsListener suggestionsListener)
    {
        historyManager = manager;
        this.searchTerm = searchTerm;
        listener = suggestionsListener;
    }
}
