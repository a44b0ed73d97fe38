/*
 * Test helpers for the history screen: they seed stored history, open the screen the way the
 * brand's intent does, read back what its list shows, and drop the process-wide managers between
 * tests. visit adds a row through HistoryManager and then rewrites that row's timestamp straight
 * in the SQLite table, so tests can place visits on chosen days and hours computed by at.
 * shownRows builds each list row fresh from the adapter, reading a date header where one exists
 * and the title otherwise. dropSingletons first settles background work, then nulls every
 * self-typed static field of the listed classes.
 */
package com.fennenex.browser.ui.activity;


import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.utils.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Stored history and the history screen, for the tests of the screen and its clear dialog. */
public final class HistoryScreen {

    /** Visits a page through HistoryManager, then moves the row to the given hour of a day. */
    public static void visit(String url, String title, int daysAgo, int hour) {
        Application app = RuntimeEnvironment.getApplication();
        // The row is written through the manager first, so it has every column the screen expects;
        // only its time is changed below.
        HistoryManager.getInstance(app).addSearchHistoryToDb(url, title);
        ContentValues moved = new ContentValues();
        moved.put("timestamp", at(daysAgo, hour).getTimeInMillis());
        SQLiteDatabase db = app.openOrCreateDatabase("NtentDbSearchHistory", 0, null);
        // Rows are matched by title, so every stored row with that title gets the new timestamp.
        db.update("Search_History_Table", moved, "title = ?", new String[] {title});
        db.close();
    }

    /**
     * For example at(2, 9) gives two days before now at 09:00; Calendar.add rolls over month and
     * year boundaries, and seconds and milliseconds are kept from now.
     */
    public static Calendar at(int daysAgo, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        return day;
    }

    /** Date headers and row titles as the history screen shows them. */
    public static List<String> shownRows(SearchHistoryActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.searchHistoryListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build a new row, so each row's text comes
            // straight from the adapter's data.
            View row = list.getAdapter().getView(i, null, list);
            TextView date = (TextView) row.findViewById(R.id.searchHistoryDate);
            // Header rows carry a date view; other rows fall back to their title view.
            rows.add((date != null ? date : (TextView) row.findViewById(R.id.searchHistoryTitle)).getText().toString());
        }
        return rows;
    }

    /** Opens the history screen from the brand's intent, as the overflow menu does. */
    public static SearchHistoryActivity open() {
        Intent intent = ApplicationHelper.getBrandHelper().createSearchHistoryIntent();
        try {
            // The screen's class comes from the intent's component, so whichever activity the
            // brand names is built; asSubclass throws if it is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (SearchHistoryActivity) Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the calling test as an assertion error instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The managers and the bus are process-wide singletons holding the test's application. */
    public static void dropSingletons() throws Exception {
        // Queued background work is run to completion before the managers it may use are dropped.
        BackgroundWork.settle();
        for (Class<?> c : new Class<?>[] {HistoryManager.class, IconManager.class, BookmarkManager.class,
                FolderManager.class, QuickStartManager.class, UrlManager.class, OttoBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                // A static field of the class's own type is taken as its singleton; setting it to
                // null makes the next getInstance build a new one for the next test's application.
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
