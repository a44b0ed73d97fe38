/*
 * A Runnable that asks the database helper for ranked quick-nav rows, with numOfSuggestions as the
 * argument, and hands the returned list to the listener.
 */
package com.fennenex.browser.search.history;

import com.fennenex.browser.utils.ThreadUtils;

import java.util.List;

class HistoryManager$GetQuickNav
    implements Runnable
{

    public void run()
    {
        List list = historyManager.searchHistoryDbHelper.getRankedQuickNav(numOfSuggestions);
        // Unlike the history runnables, this calls the listener directly rather than through
        // ThreadUtils.getWrapperListener, so the callback runs on the thread that runs this task.
        listener.onReceive(list);
    }

    final HistoryManager historyManager;
    final ThreadUtils.ReceiveListener listener;
    final int numOfSuggestions;

    HistoryManager$GetQuickNav(HistoryManager manager, int numOfSuggestions, ThreadUtils.ReceiveListener receiveListener)
    {
        historyManager = manager;
        this.numOfSuggestions = numOfSuggestions;
        listener = receiveListener;
    }
}
