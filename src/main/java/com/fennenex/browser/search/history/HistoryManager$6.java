package com.fennenex.browser.search.history;

class HistoryManager$6
    implements Runnable
{

    public void run()
    {
        // Deletes the local day containing timestamp. Completion is not reported to anyone.
        historyManager.searchHistoryDbHelper.removeSearchHistoryByTimeRange(historyManager.getStartOfDay(timestamp).getTimeInMillis(), historyManager.getEndOfDay(timestamp).getTimeInMillis());
    }

    final HistoryManager historyManager;
    final long timestamp;

    HistoryManager$6(HistoryManager manager, long timestamp)
    {
        historyManager = manager;
        this.timestamp = timestamp;
    }
}
