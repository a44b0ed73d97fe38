/*
 * Task that removes every search history record in the local day containing timestamp and then
 * posts an UpdateSearchHistoryEvent. The manager supplies both the db helper and the day-bound
 * calculation.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.UpdateSearchHistoryEvent;

class HistoryManager$DeleteDay
    implements Runnable
{

    public void run()
    {
        // Deletes the local day containing timestamp, then tells the history screen to list again.
        historyManager.searchHistoryDbHelper.removeSearchHistoryByTimeRange(historyManager.getStartOfDay(timestamp).getTimeInMillis(), historyManager.getEndOfDay(timestamp).getTimeInMillis());
        OttoBus.getInstance().post(new UpdateSearchHistoryEvent());
    }

    final HistoryManager historyManager;
    /**
     * Any instant inside the day to delete; only its day matters.
     */
    final long timestamp;

    HistoryManager$DeleteDay(HistoryManager manager, long timestamp)
    {
        historyManager = manager;
        this.timestamp = timestamp;
    }
}
