/*
 * An AsyncTask that removes search history older than a cutoff timestamp on a background thread.
 * HistoryManager computes the cutoff as now minus a number of days, then starts the task with
 * execute.
 */
package com.fennenex.browser.search.history;

import android.os.AsyncTask;

class HistoryManager$DeleteOutdatedHistory extends AsyncTask<Void, Void, Void>
{

    protected Void doInBackground(Void... params)
    {
        historyManager.searchHistoryDbHelper.removeOldSearchHistory(timestamp);
        return null;
    }

    private long timestamp;
    final HistoryManager historyManager;

    HistoryManager$DeleteOutdatedHistory(HistoryManager manager, long timestamp)
    {
        super();
        historyManager = manager;
        this.timestamp = timestamp;
    }
}
