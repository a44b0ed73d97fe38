/*
 * Task that reads the search history recorded between the start and end of the day containing
 * timestamp. It hands the records to the listener through ThreadUtils's wrapper listener, so the
 * caller gets them by callback, not as a return value.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.utils.ThreadUtils;

class HistoryManager$GetDayHistory
    implements Runnable
{

    public void run()
    {
        // Day bounds match the synchronous getSearchHistoryByDay.
        ThreadUtils.getWrapperListener(listener).onReceive(historyManager.searchHistoryDbHelper.getSearchHistoryByTimeRange(historyManager.getStartOfDay(timestamp).getTimeInMillis(), historyManager.getEndOfDay(timestamp).getTimeInMillis()));
    }

    final HistoryManager historyManager;
    final ThreadUtils.ReceiveListener listener;
    final long timestamp;

    HistoryManager$GetDayHistory(HistoryManager manager, ThreadUtils.ReceiveListener receiveListener, long timestamp)
    {
        historyManager = manager;
        listener = receiveListener;
        this.timestamp = timestamp;
    }
}
