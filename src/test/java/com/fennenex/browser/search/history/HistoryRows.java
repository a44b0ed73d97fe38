package com.fennenex.browser.search.history;

import android.content.Context;

/**
 * Writes a history row stamped with a given time, as a visit at that time would have left it.
 */
public final class HistoryRows {

    public static void add(Context context, String url, long timestamp) {
        new SearchHistoryDbHelper(context).addSearchHistory(url, url, url, "", timestamp, 1);
    }
}
