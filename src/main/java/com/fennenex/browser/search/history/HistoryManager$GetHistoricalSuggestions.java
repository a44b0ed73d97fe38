package com.fennenex.browser.search.history;

import java.util.ArrayList;

class HistoryManager$GetHistoricalSuggestions
    implements Runnable
{

    public void run()
    {
        ArrayList historicalSuggestions = historyManager.searchHistoryDbHelper.getHistoricalSuggestions(searchTerm);
        // The 2 matches MAX_HISTORICAL_SUGGESTIONS. The listener is called directly on the thread
        // running this task.
        listener.onHistoricalSuggestions(historyManager.constructSuggestions(2, historicalSuggestions));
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
