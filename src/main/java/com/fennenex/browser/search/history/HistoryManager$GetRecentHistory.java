/*
 * A Runnable that queries recent search history for the stored timestamp on a pool thread and
 * returns the list through the ThreadUtils wrapper listener. HistoryManager.getRecentSearchHistory
 * creates it and submits it.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.utils.ThreadUtils;

class HistoryManager$GetRecentHistory
    implements Runnable
{

    public void run()
    {
        ThreadUtils.getWrapperListener(listener).onReceive(historyManager.searchHistoryDbHelper.getRecentSearchHistory(timestamp));
    }

    final HistoryManager historyManager;
    final ThreadUtils.ReceiveListener listener;
    final long timestamp;

    HistoryManager$GetRecentHistory(HistoryManager manager, ThreadUtils.ReceiveListener receiveListener, long timestamp)
    {
        historyManager = manager;
        listener = receiveListener;
        this.timestamp = timestamp;
    }
}
