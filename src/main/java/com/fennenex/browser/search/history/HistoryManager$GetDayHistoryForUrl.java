/*
 * Task that reads one url's search history within the day containing timestamp. The day is bounded
 * by the manager's start-of-day and end-of-day values, and the records reach the listener through
 * ThreadUtils's wrapper listener.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.utils.ThreadUtils;

class HistoryManager$GetDayHistoryForUrl
    implements Runnable
{

    public void run()
    {
        // Uses the same day bounds as the synchronous getSearchHistoryByDayAndUrl, so both
        // overloads match the same records.
        ThreadUtils.getWrapperListener(listener).onReceive(historyManager.searchHistoryDbHelper.getSearchHistoryByTimeRangeAndUrl(historyManager.getStartOfDay(timestamp).getTimeInMillis(), historyManager.getEndOfDay(timestamp).getTimeInMillis(), url));
    }

    final HistoryManager historyManager;
    /**
     * Any instant inside the day to search; only its day matters.
     */
    final long timestamp;
    final String url;
    final ThreadUtils.ReceiveListener listener;

    HistoryManager$GetDayHistoryForUrl(HistoryManager manager, ThreadUtils.ReceiveListener receiveListener, long timestamp, String url)
    {
        historyManager = manager;
        listener = receiveListener;
        this.timestamp = timestamp;
        this.url = url;
    }
}
