/*
 * A comparator that orders History entries by descending timestamp, so sorting puts the newest
 * first.
 */
package com.fennenex.browser.search.history;

import java.util.Comparator;

class HistoryManager$DateComparator
    implements Comparator<History>
{

    // Newest entries first
    public int compare(History history, History other)
    {
        if (history.getTimestamp() < other.getTimestamp())
            return 1;
        // This line is reached only when history is not older than other. Equal times give 0, and
        // a newer history gives -1, so 2000 against 1000 gives -1.
        return history.getTimestamp() <= other.getTimestamp() ? 0 : -1;
    }

    final HistoryManager historyManager;

    HistoryManager$DateComparator(HistoryManager manager)
    {
        historyManager = manager;
    }
}
