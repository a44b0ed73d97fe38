package com.fennenex.browser.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.NtentThreadPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Stored history and the history screen, for the tests of the screen and its clear dialog. */
public final class HistoryScreen {

    /** Visits a page through HistoryManager, then moves the row to the given hour of a day. */
    public static void visit(String url, String title, int daysAgo, int hour) {
        Application app = RuntimeEnvironment.getApplication();
        HistoryManager.getInstance(app).addSearchHistoryToDb(url, title);
        ContentValues moved = new ContentValues();
        moved.put("timestamp", at(daysAgo, hour).getTimeInMillis());
        SQLiteDatabase db = app.openOrCreateDatabase("NtentDbSearchHistory", 0, null);
        db.update("Search_History_Table", moved, "title = ?", new String[] {title});
        db.close();
    }

    public static Calendar at(int daysAgo, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        return day;
    }

    /** NtentThreadPool's cached pool, counting the work handed to it so that a test can wait for all of it. */
    private static final class CountingPool extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();

        CountingPool() {
            super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            pending.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            pending.decrementAndGet();
        }
    }

    private static final CountingPool POOL = new CountingPool();

    /** Puts the counting pool in NtentThreadPool's place; call before the managers are made. */
    public static void countPoolWork() throws Exception {
        Field pool = NtentThreadPool.class.getDeclaredField("sNtentThreadPool");
        pool.setAccessible(true);
        pool.set(null, POOL);
    }

    /** Waits until the pool is idle and the main looper has run what it posted. */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (POOL.pending.get() > 0) {
                Thread.yield();
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Date headers and row titles as the history screen shows them. */
    public static List<String> shownRows(SearchHistoryActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.searchHistoryListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView date = (TextView) row.findViewById(R.id.searchHistoryDate);
            rows.add((date != null ? date : (TextView) row.findViewById(R.id.searchHistoryTitle)).getText().toString());
        }
        return rows;
    }

    /** Opens the history screen from the brand's intent, as the overflow menu does. */
    public static SearchHistoryActivity open() {
        Intent intent = ApplicationHelper.getBrandHelper().createSearchHistoryIntent();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (SearchHistoryActivity) Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The managers and the bus are process-wide singletons holding the test's application. */
    public static void dropSingletons() throws Exception {
        settle();
        for (Class<?> c : new Class<?>[] {HistoryManager.class, IconManager.class, BookmarkManager.class,
                FolderManager.class, QuickStartManager.class, UrlManager.class, OttoBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
