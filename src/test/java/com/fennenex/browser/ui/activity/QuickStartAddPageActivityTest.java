/*
 * Robolectric tests of the quick-start add-page screen, opened through the brand's intent for a
 * stubbed tab with a fixed URL, title and favicon. They cover saving an edited title, refusing an
 * already stored URL, keeping the screen open when the title is empty, and picking a page from
 * recent history. Before each test the pool NtentThreadPool returns is saved and a single-thread
 * executor is installed through BackgroundWork.usePool; after it, the current pool is shut down,
 * the saved one restored and the managers' static instances nulled. settle drains the main looper
 * and the pool in turn until both are quiet, and open and save call it so that database writes and
 * toasts are done before any assertion.
 */
package com.fennenex.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.quickstartentry.QuickStartEntry;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.history.History;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.NtentThreadPool;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.chromium.chrome.browser.tab.Tab;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickStartAddPageActivityTest {

    /**
     * The pool in place before the test, put back after it.
     */
    private static ExecutorService appPool;

    /** One pool thread, so that waiting for a task waits for all that came before it. */
    @Before
    public void runPoolWorkInOrder() throws Exception {
        appPool = NtentThreadPool.getInstance();
        BackgroundWork.usePool(Executors.newSingleThreadExecutor());
    }

    /** The managers are process-wide singletons that keep the first test's context. */
    @After
    public void dropSingletons() throws Exception {
        // Shuts down the pool NtentThreadPool returns now, before the saved one is restored.
        NtentThreadPool.getInstance().shutdown();
        BackgroundWork.usePool(appPool);
        for (Class<?> type : new Class<?>[] { OttoBus.class, QuickStartManager.class, IconManager.class,
                HistoryManager.class, AnalyticsManager.class }) {
            // Each static field typed as its own class is taken as the singleton and nulled, so
            // the next test builds managers on its own context.
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper and the work on NtentThreadPool until neither has any left. */
    private static void settle() throws Exception {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // A no-op task on a one-thread pool only completes after every task queued before it;
            // get fails the test with a timeout after 5 seconds.
            NtentThreadPool.getInstance().submit(() -> { }).get(5, TimeUnit.SECONDS);
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Activity open(final String url, final String title) throws Exception {
        // A 16 by 16 bitmap, so the stored favicon can be checked for bytes after saving.
        final Bitmap favicon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // Only URL, title and favicon are overridden; these are what the screen reads from the
        // tab.
        Tab tab = new Tab(-1, -1, false, RuntimeEnvironment.getApplication(), null, null, null, null) {
            @Override public String getUrl() { return url; }
            @Override public String getTitle() { return title; }
            @Override public Bitmap getFavicon() { return favicon; }
        };
        Activity screen = Robolectric.buildActivity(com.fennenex.genactiv.browser.ui.activity.QuickStartAddPageActivity.class,
                ApplicationHelper.getBrandHelper().createQuickStartAddPageIntent(tab)).setup().get();
        settle();
        return screen;
    }

    /** The title and URL fields are the list's first two rows. */
    private static EditText field(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.quickStartAddPageListView);
        return (EditText) list.getAdapter().getView(row, null, list);
    }

    private static void save(Activity screen) throws Exception {
        screen.findViewById(R.id.rightButton).performClick();
        settle();
    }

    private static QuickStartManager quickStart() {
        return QuickStartManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savingAnEditedPageStoresItWithItsFaviconAndClosesTheScreen() throws Exception {
        Activity screen = open("http://cats.example/page", "Cats");
        assertEquals("Cats", field(screen, 0).getText().toString());
        assertEquals("http://cats.example/page", field(screen, 1).getText().toString());
        // The saved entry must take the edited title, not the tab's.
        field(screen, 0).setText("My cats");
        save(screen);

        QuickStartEntry entry = quickStart().getUrlEntryFromDb("http://cats.example/page");
        assertEquals("My cats", entry.getEntryTitle());
        // A page added by the user is stored as deletable.
        assertTrue(entry.isDeleteable());
        assertNotNull(IconManager.getInstance(screen).getFavicon("http://cats.example/page").getFaviconByteArray());
        assertEquals("Page added to Quick Start", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDuplicateUrlIsRefusedWithTheErrorToast() throws Exception {
        // This URL is already in quick start before the test saves, so saving it again is a
        // duplicate.
        Activity screen = open("https://www.browserco.example/", "Another home");
        save(screen);

        assertEquals("This page is already in Quick Start", ShadowToast.getTextOfLatestToast());
        assertNull(quickStart().getNameEntryFromDb("Another home"));
        // No deletable entry exists afterwards, so nothing was added, yet the screen still closes.
        assertTrue(quickStart().getDeletableEntries(true).isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyTitleLeavesTheScreenOpenWithNothingStored() throws Exception {
        Activity screen = open("http://dogs.example/", "Dogs");
        field(screen, 0).setText("");
        // An empty title disables the save button; clicking it anyway stores nothing, shows no
        // toast and leaves the screen open.
        assertFalse(screen.findViewById(R.id.rightButton).isEnabled());
        save(screen);

        assertNull(quickStart().getUrlEntryFromDb("http://dogs.example/"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPageFromRecentHistoryCanBePickedAndSaved() throws Exception {
        // The history row is stored before the screen opens, so it is listed among the screen's
        // rows.
        HistoryManager.getInstance(RuntimeEnvironment.getApplication()).addSearchHistoryToDb("http://birds.example/", "Birds");
        Activity screen = open("http://cats.example/", "Cats");
        ListView list = screen.findViewById(R.id.quickStartAddPageListView);
        // After the title and URL fields, the list has three more rows, with the history page at
        // position 4.
        assertEquals(5, list.getAdapter().getCount());
        History birds = (History) list.getAdapter().getItem(4);
        // Clicking the history row picks that page, so saving stores the birds page with its own
        // title and not the tab's cats page.
        list.getAdapter().getView(4, null, list).performClick();
        save(screen);

        assertEquals("http://birds.example/", birds.getGoToUrl());
        assertEquals("Birds", quickStart().getUrlEntryFromDb("http://birds.example/").getEntryTitle());
        assertNull(quickStart().getUrlEntryFromDb("http://cats.example/"));
    }
}
