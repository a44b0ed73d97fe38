/*
 * Robolectric tests of the clear-data dialog opened from the history screen. Setup stores one
 * visited page with its quick-nav entry and favicon, plus a bookmarked page with its own favicon,
 * and waits for background work with settle(). Each test opens the dialog, ticks browsing history,
 * presses one footer button, and then checks what is left.
 */
package com.fennenex.browser.ui.dialog;

import static com.fennenex.browser.ui.activity.HistoryScreen.open;
import static com.fennenex.browser.BackgroundWork.settle;
import static com.fennenex.browser.ui.activity.HistoryScreen.shownRows;
import static com.fennenex.browser.ui.activity.HistoryScreen.visit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.ui.activity.SearchHistoryActivity;
import com.fennenex.browser.ui.activity.HistoryScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearSearchDialogTest {

    /**
     * PAGE is visited and gets a quick-nav entry. BOOKMARKED is only bookmarked, so its favicon is
     * the one that clearing history must keep.
     */
    private static final String PAGE = "http://news.example.com/today";
    private static final String BOOKMARKED = "http://bookmarked.example.org/";

    private HistoryManager history;
    private IconManager icons;

    @After
    public void dropSingletons() throws Exception {
        HistoryScreen.dropSingletons();
    }

    @Before
    public void storeHistoryQuickNavAndFavicons() throws Exception {
        // Work is counted on the pool before anything is stored, and settle() at the end waits for
        // the background work of the saves.
        BackgroundWork.countPoolWork();
        history = HistoryManager.getInstance(RuntimeEnvironment.getApplication());
        icons = IconManager.getInstance(RuntimeEnvironment.getApplication());
        visit(PAGE, "News", 0, 9);
        history.addQuickNavEntry("News", PAGE);
        BookmarkManager.getInstance(RuntimeEnvironment.getApplication()).saveBookmark(BOOKMARKED, "Kept", 1, null);
        icons.saveFavicon(PAGE, new byte[] {1});
        icons.saveFavicon(BOOKMARKED, new byte[] {2});
        settle();
    }

    /** Opens the dialog from the history screen's clear button and ticks browsing history. */
    private ListView openDialogWithHistoryTicked(SearchHistoryActivity activity) {
        activity.findViewById(R.id.clearDataButton).performClick();
        // settle() lets the tap's pending work run before the dialog fragment is looked up by its
        // "dialog" tag.
        settle();
        ClearSearchDialog dialog = (ClearSearchDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView choices = (ListView) dialog.getView().findViewById(R.id.clearDialogListview);
        // Position 1 of the choices is treated as the browsing-history item. The click goes
        // through the list's item-click path, as a tap would.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        return choices;
    }

    private static View footerButton(ListView choices, int id) {
        // The adapter's last item is the footer row that holds the clear and cancel buttons. A new
        // view of that row is built, and the button with the given id is returned from it.
        return choices.getAdapter().getView(choices.getAdapter().getCount() - 1, null, choices).findViewById(id);
    }

    @Test
    public void clearingWithHistoryTickedEmptiesHistoryAndQuickNavAndKeepsBookmarkFavicons() {
        SearchHistoryActivity activity = open();
        ListView choices = openDialogWithHistoryTicked(activity);

        footerButton(choices, R.id.searchHistoryClear).performClick();
        settle();

        assertNull(history.getFirstSearchHistory());
        // Quick-nav entries are looked up by host, not by the full PAGE URL.
        assertNull(history.getQuickNavByUrl("news.example.com"));
        assertNull(icons.getFavicon(PAGE));
        // Only the favicon of the visited page is dropped; the bookmarked page keeps its favicon.
        assertNotNull(icons.getFavicon(BOOKMARKED));
        // With the history gone the list is hidden, and the dialog fragment has been removed.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.searchHistoryListView).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void cancelKeepsEverything() {
        SearchHistoryActivity activity = open();
        ListView choices = openDialogWithHistoryTicked(activity);

        footerButton(choices, R.id.searchHistoryCancel).performClick();
        settle();

        assertEquals("News", history.getFirstSearchHistory().getTitle());
        assertNotNull(history.getQuickNavByUrl("news.example.com"));
        assertNotNull(icons.getFavicon(PAGE));
        // Two rows remain: today's header and the News page.
        assertEquals(2, shownRows(activity).size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
