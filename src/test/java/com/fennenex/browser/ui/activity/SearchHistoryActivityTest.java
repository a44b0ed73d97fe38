/*
 * Robolectric tests of the search-history screen. Each test stores visits with
 * HistoryScreen.visit, opens the screen with open(), and reads back the day headers and page
 * titles in list order with shownRows. Work is counted on the pool before each test, and
 * HistoryScreen.dropSingletons() runs after it. Expected headers come from
 * DateFormatUtils.formatSearchHistoryDate(at(day, 12)), a time inside the same day as the visits,
 * so the tests follow the app's own date format instead of fixing its text.
 */
package com.fennenex.browser.ui.activity;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.Launches;

import static com.fennenex.browser.ui.activity.HistoryScreen.at;
import static com.fennenex.browser.ui.activity.HistoryScreen.open;
import static com.fennenex.browser.BackgroundWork.settle;
import static com.fennenex.browser.ui.activity.HistoryScreen.shownRows;
import static com.fennenex.browser.ui.activity.HistoryScreen.visit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennenex.browser.R;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.UpdateSearchHistoryEvent;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.utils.DateFormatUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {

    @Before
    public void countPoolWork() throws Exception {
        BackgroundWork.countPoolWork();
    }

    @After
    public void dropSingletons() throws Exception {
        HistoryScreen.dropSingletons();
    }

    /**
     * Asks the adapter for a new view of the given position, with no view to recycle, and returns
     * the delete control inside it. This lets a test tap the trash of a header row or a page row
     * the same way.
     */
    private static View trashOf(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.searchHistoryDeleteRow);
    }

    @Test
    public void historyIsListedByDayNewestFirst() {
        // The visits are stored out of order. The expected list puts the visits with 0 as the
        // third argument under the first header, and within each day the later hour comes first:
        // Late (9) before Morning (8), Old (10) before Midnight (0).
        visit("http://old.example.com/", "Old page", 1, 10);
        visit("http://midnight.example.com/", "Midnight page", 1, 0);
        visit("http://morning.example.com/", "Morning page", 0, 8);
        visit("http://late.example.com/", "Late page", 0, 9);

        assertEquals(List.of(DateFormatUtils.formatSearchHistoryDate(at(0, 12)), "Late page", "Morning page",
                DateFormatUtils.formatSearchHistoryDate(at(1, 12)), "Old page", "Midnight page"), shownRows(open()));
    }

    @Test
    public void aScreenThatFoundNoHistoryListsTheHistoryOfItsNextUpdate() {
        SearchHistoryActivity screen = open();
        ListView list = (ListView) screen.findViewById(R.id.searchHistoryListView);
        // Nothing was stored when the screen opened, so the list is hidden instead of being shown
        // empty.
        assertEquals(View.INVISIBLE, list.getVisibility());

        visit("http://late.example.com/", "Late page", 0, 9);
        // Posting the update event on the bus makes the open screen reload. Idling the main looper
        // then runs the work posted back to the UI thread before the checks.
        OttoBus.getInstance().post(new UpdateSearchHistoryEvent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of(DateFormatUtils.formatSearchHistoryDate(at(0, 12)), "Late page"), shownRows(screen));
    }

    @Test
    public void theTrashOfARowDeletesItAndTheTrashOfADayDeletesThatDay() throws Exception {
        visit("http://old.example.com/", "Old page", 1, 10);
        visit("http://older.example.com/", "Older page", 1, 9);
        visit("http://late.example.com/", "Late page", 0, 9);
        SearchHistoryActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.searchHistoryListView);
        String today = DateFormatUtils.formatSearchHistoryDate(at(0, 12));
        String yesterday = DateFormatUtils.formatSearchHistoryDate(at(1, 12));

        // At this point the rows are today (0), Late (1), yesterday (2), Old (3) and Older (4).
        // Position 3 is the Old page row, so only that row goes and yesterday's header stays above
        // Older.
        trashOf(list, 3).performClick();
        assertEquals(List.of(today, "Late page", yesterday, "Older page"), shownRows(activity));

        // The day's delete is held back on the pool until the tap's own rebuild of the list has run.
        CountDownLatch gate = new CountDownLatch(1);
        // A single-thread executor runs its tasks in order. This blocking task holds the only
        // thread, so whatever the next tap submits waits behind it until gate.countDown().
        ExecutorService held = Executors.newSingleThreadExecutor();
        held.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        BackgroundWork.usePool(held);
        // After the first delete the rows are today, Late, yesterday and Older. Position 2 is
        // yesterday's header, and its trash deletes that whole day.
        trashOf(list, 2).performClick();
        gate.countDown();
        held.shutdown();
        // shutdown() still lets queued tasks finish. Waiting for termination makes sure the day's
        // delete has run before the list is checked.
        assertTrue(held.awaitTermination(10, TimeUnit.SECONDS));
        // The pool is set up the same way as before each test, and then settle() lets the screen
        // finish reacting to the delete.
        BackgroundWork.countPoolWork();
        settle();
        assertEquals(List.of(today, "Late page"), shownRows(activity));
        // The store itself no longer holds entries for yesterday, not only the list.
        assertEquals(0, HistoryManager.getInstance(activity).getSearchHistoryByDay(at(1, 12).getTimeInMillis()).size());
    }


    @Test
    public void tappingARowLaunchesItsSearchTermOrItsUrlAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        UrlManager urls = UrlManager.getInstance(app);
        // The test expects position 1 to be the red shoes search and position 3 to be this page,
        // which was visited a day back.
        visit("http://example.com/page?x=1", "Example page", 1, 10);
        HistoryManager.getInstance(app).addSearchHistoryToDb(urls.searchUrl("red shoes"), "red shoes - Search");
        Launches launches = new Launches();
        // Launches is registered on the bus, and its urls list is compared with what the taps
        // asked to open.
        OttoBus.getInstance().register(launches);
        SearchHistoryActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.searchHistoryListView);
        ListAdapter rows = list.getAdapter();

        rows.getView(1, null, list).performClick();
        rows.getView(3, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A search row launches the search URL built from its term and a page row launches its
        // stored URL, in tap order. After the taps the screen is finishing.
        assertEquals(List.of(urls.searchUrl("red shoes"), "http://example.com/page?x=1"), launches.urls);
        assertTrue(activity.isFinishing());
    }
}
