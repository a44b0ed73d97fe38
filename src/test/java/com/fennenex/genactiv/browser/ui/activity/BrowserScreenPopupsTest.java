package com.fennenex.genactiv.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.ui.dialog.ShareDialog;
import com.fennenex.browser.utils.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.chrome.browser.tab.Tab;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

/**
 * The overflow menu, share, the add-page popup and the quick-start page, driven from the brand's
 * browser screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreenPopupsTest {

    private static final String PAGE = "http://www.example.com/page";

    private BrowserActivity screen;

    @Before
    public void startScreen() throws Exception {
        reset();
        // A phone's screen is in touch mode: the address bar then keeps no focus it gives up.
        ((Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null)).setInTouchMode(true);
        screen = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        idle();
    }

    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until pool-thread work posted back to it has come through. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Tab currentTab() {
        return screen.getTabModelSelector().getCurrentTab();
    }

    private void open(String url) throws InterruptedException {
        OttoBus.getInstance().post(new LaunchURLEvent(screen, url));
        idle();
    }

    private ViewGroup openMenu() throws InterruptedException {
        screen.findViewById(R.id.overflowMenuButton).performClick();
        idle();
        return (ViewGroup) screen.findViewById(R.id.popupMenuHolderParent).findViewById(R.id.popupMenu);
    }

    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private TextView row(String title) throws InterruptedException {
        ViewGroup rows = openMenu();
        return (TextView) rows.getChildAt(titles(rows).indexOf(title));
    }

    private void tap(View view) throws InterruptedException {
        assertTrue(view.performClick());
        idle();
    }

    /**
     * The address bar's menu button opens the rows of R.raw.menuentries (QA settings only in
     * debug builds); share shows on a web page but not on a native page or the homepage.
     */
    @Test
    public void theMenuButtonListsTheRowsAndHidesShareOnNativePagesAndTheHomepage() throws Exception {
        open(PAGE);
        ViewGroup rows = openMenu();
        assertEquals(Arrays.asList("Request desktop site", "Bookmarks", "History", "Share",
                "Help & feedback", "Settings"), titles(rows));
        assertEquals(View.VISIBLE, rows.getChildAt(3).getVisibility());
        screen.onBackPressed();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.popupMenuHolderParent)).getChildCount());

        open("ntent://quick-start");
        assertEquals(View.GONE, row("Share").getVisibility());
        screen.onBackPressed();

        open(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE));
        assertEquals(View.GONE, row("Share").getVisibility());
    }

    /**
     * Each row does its job and closes the menu: request desktop site stores the choice, share
     * opens the share dialog, help loads the help page, the others open their screens.
     */
    @Test
    public void eachRowDoesItsJob() throws Exception {
        open(PAGE);
        tap(row("Request desktop site"));
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.popupMenuHolderParent)).getChildCount());
        assertEquals("Request mobile site", row("Request mobile site").getText().toString());
        screen.onBackPressed();

        tap(row("Share"));
        assertTrue(screen.getSupportFragmentManager().getFragments().get(
                screen.getSupportFragmentManager().getFragments().size() - 1) instanceof ShareDialog);

        tap(row("Help & feedback"));
        assertEquals(screen.getString(R.string.ntent_help_url), currentTab().getUrl());

        String[] screenRows = {"Bookmarks", "History", "Settings"};
        Class<?>[] screens = {
                ApplicationHelper.getBrandHelper().getBookmarksClass(),
                ApplicationHelper.getBrandHelper().getSearchHistoryClass(),
                ApplicationHelper.getBrandHelper().getSettingsClass()};
        for (int i = 0; i < screens.length; i++) {
            tap(row(screenRows[i]));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The star on a web page shows the add-page popup; "quick start" and "bookmark" open their
     * screens with the tab's URL and title. On a native page the star shows nothing.
     */
    @Test
    public void theAddPagePopupsButtonsOpenTheirScreensForTheTab() throws Exception {
        View popup = screen.findViewById(R.id.addPageView);
        open("ntent://quick-start");
        tap(screen.findViewById(R.id.bottomBarStar));
        assertEquals(View.GONE, popup.getVisibility());

        open(PAGE);
        tap(screen.findViewById(R.id.bottomBarStar));
        assertEquals(View.VISIBLE, popup.getVisibility());
        tap(popup.findViewById(R.id.addPageQuickStart));
        assertEquals(View.GONE, popup.getVisibility());
        Intent quickStart = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplicationHelper.getBrandHelper().getQuickStartAddPageClass().getName(), quickStart.getComponent().getClassName());
        assertEquals(PAGE, quickStart.getStringExtra("quickStartAddPage_keyUrl"));
        assertEquals(currentTab().getTitle(), quickStart.getStringExtra("quickStartAddPage_keyTitle"));

        tap(screen.findViewById(R.id.bottomBarStar));
        tap(popup.findViewById(R.id.addPageBookmarks));
        assertEquals(View.GONE, popup.getVisibility());
        Intent bookmark = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplicationHelper.getBrandHelper().getAddEditBookmarkClass().getName(), bookmark.getComponent().getClassName());
        assertEquals(PAGE, bookmark.getStringExtra("extrabookmarkurl"));
        assertEquals(currentTab().getTitle(), bookmark.getStringExtra("extrabookmarktitle"));
    }

    private ViewGroup tiles(int expected) throws InterruptedException {
        ViewGroup grid = currentTab().getNativePage().getView().findViewById(R.id.quickStartContainer);
        for (int i = 0; i < 50 && grid.getChildCount() != expected; i++) {
            idle();
        }
        assertEquals(expected, grid.getChildCount());
        return grid;
    }

    private static View tileTitled(ViewGroup tiles, String title) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(R.id.quickStartItemTitle)).getText().toString())) {
                return tile;
            }
        }
        return null;
    }

    /**
     * A long press drags the tile: the window hands the drag (its local state, the tile) to the
     * views under it, and it is dropped on the bottom bar. The engine stand-in puts no tab's view
     * on screen, so the page's view is put into the compositor's holder as the engine would.
     */
    private void dragOntoTheBottomBar(View tile) throws Exception {
        View page = currentTab().getNativePage().getView();
        if (page.getParent() == null) {
            ((ViewGroup) screen.findViewById(R.id.compositor_view_holder)).addView(page);
            idle();
        }
        assertTrue(tile.performLongClick());
        View bottomBar = screen.findViewById(R.id.bottomBar);
        int[] at = new int[2];
        bottomBar.getLocationInWindow(at);
        Object viewRoot = View.class.getMethod("getViewRootImpl").invoke(tile);
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = DragEventBuilder.newBuilder().setAction(action)
                    .setX(at[0] + bottomBar.getWidth() / 2f).setY(at[1] + bottomBar.getHeight() / 2f).build();
            viewRoot.getClass().getMethod("dispatchDragEvent", DragEvent.class).invoke(viewRoot, event);
            idle();
        }
    }

    /**
     * ntent://quick-start shows the tiles; a tap loads the tile's URL; a saved tile dragged onto
     * the bottom bar is deleted, a static one is not; the bottom bar's quick-start button opens
     * the quick-start page again.
     */
    @Test
    public void theQuickStartPagesTilesOpenAndADragOntoTheBottomBarDeletesOnlyASavedTile() throws Exception {
        assertTrue(QuickStartManager.getInstance(screen).saveEntry("http://www.example.com/saved", "Saved", null));
        open("ntent://quick-start");

        tap(tileTitled(tiles(4), "News"));
        assertEquals(screen.getString(R.string.ntent_quick_start_news_url), currentTab().getUrl());

        tap(screen.findViewById(R.id.bottomBarQuickStart));
        assertEquals("ntent://quick-start", currentTab().getUrl());

        dragOntoTheBottomBar(tileTitled(tiles(4), "News"));
        assertNotNull(QuickStartManager.getInstance(screen).getUrlEntryFromDb(screen.getString(R.string.ntent_quick_start_news_url)));

        dragOntoTheBottomBar(tileTitled(tiles(4), "Saved"));
        assertNull(QuickStartManager.getInstance(screen).getUrlEntryFromDb("http://www.example.com/saved"));
        assertNull(tileTitled(tiles(3), "Saved"));
        assertFalse(screen.isFinishing());
    }
}
