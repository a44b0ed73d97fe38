/*
 * A Runnable that runs the same recent-history query as HistoryManager$GetRecentHistory, but with
 * a timestamp of 0. It delivers the result through the wrapper listener from ThreadUtils.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.utils.ThreadUtils;

class HistoryManager$GetAllHistory
    implements Runnable
{

    public void run()
    {
        ThreadUtils.getWrapperListener(listener).onReceive(historyManager.searchHistoryDbHelper.getRecentSearchHistory(0L));
    }

    final HistoryManager historyManager;
    final ThreadUtils.ReceiveListener listener;

    HistoryManager$GetAllHistory(HistoryManager manager, ThreadUtils.ReceiveListener receiveListener)
    {
        historyManager = manager;
        listener = receiveListener;
    }
}
