/*
 * Task that writes a history record's new title and visit count through the db helper.
 */
package com.fennenex.browser.search.history;

class HistoryManager$UpdateHistory
    implements Runnable
{

    public void run()
    {
        // Passes the time the task runs, not the time it was queued.
        historyManager.searchHistoryDbHelper.updateSearchHistory(history, title, numOfVisits, System.currentTimeMillis());
    }

    final HistoryManager historyManager;
    final History history;
    final String title;
    /**
     * Captured at construction, so the task writes the count the caller passed in, whatever
     * happens after queuing.
     */
    final int numOfVisits;

    HistoryManager$UpdateHistory(HistoryManager manager, History history, String title, int numOfVisits)
    {
        historyManager = manager;
        this.history = history;
        this.title = title;
        this.numOfVisits = numOfVisits;
    }
}
