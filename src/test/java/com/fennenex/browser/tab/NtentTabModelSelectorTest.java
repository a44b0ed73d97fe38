/*
 * Exercises the tab selector under Robolectric. Each test starts a selector with startSelector,
 * opens tabs through its creators with open, and drives them with load and the tab's own
 * navigation calls. It then checks both the tab state and the bus events that the Events receiver
 * gathered. Every action that starts work is followed by idle, which runs the queued main-looper
 * tasks so loads and events have landed before any assertion. Restoring is tested by saving from
 * one selector and starting a second one on the same activity.
 */
package com.fennenex.browser.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.AbstractEvent;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.NavigationEvent;
import com.fennenex.browser.bus.event.TabDestroyedEvent;
import com.fennenex.browser.bus.event.TabSelectedEvent;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.ErrorNativePage;
import com.fennenex.browser.tab.nativepage.NoConnectionErrorPage;
import com.fennenex.browser.tab.nativepage.QuickStartNativePage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.NativePage;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelUtils;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.PageTransition;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tab layer as the browser screen drives it: a selector started like BaseTabActivity starts
 * it, tabs made through its creators, on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NtentTabModelSelectorTest {

    /**
     * Bus receiver that records every tab-selected, tab-destroyed, navigation and launch-URL event
     * in arrival order, so tests can query them afterwards with the helpers below.
     */
    public static class Events implements EventReceiver {
        final List<AbstractEvent> received = new ArrayList<>();

        /**
         * Required by EventReceiver; the registered method count is not needed here.
         */
        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(TabSelectedEvent.class)
        public void onTabSelected(TabSelectedEvent event) {
            received.add(event);
        }

        @ReceivesEvent(TabDestroyedEvent.class)
        public void onTabDestroyed(TabDestroyedEvent event) {
            received.add(event);
        }

        @ReceivesEvent(NavigationEvent.class)
        public void onNavigation(NavigationEvent event) {
            received.add(event);
        }

        @ReceivesEvent(LaunchURLEvent.class)
        public void onLaunchUrl(LaunchURLEvent event) {
            received.add(event);
        }

        List<Tab> selectedTabs() {
            List<Tab> tabs = new ArrayList<>();
            // Keeps only TabSelectedEvent entries and returns their tabs in selection order, which
            // the tab test compares against the order the tabs were opened.
            for (AbstractEvent e : received) if (e instanceof TabSelectedEvent) tabs.add(((TabSelectedEvent) e).getTab());
            return tabs;
        }

        int count(Class<? extends AbstractEvent> type) {
            int n = 0;
            // isInstance also matches subclasses, so a subtype of the given event counts too;
            // tests use the count as a before-and-after difference around one action.
            for (AbstractEvent e : received) if (type.isInstance(e)) n++;
            return n;
        }

        <T extends AbstractEvent> T last(Class<T> type) {
            T found = null;
            // The whole list is scanned and found is overwritten on each match, so the result is
            // the most recent matching event, or null when none of that type arrived.
            for (AbstractEvent e : received) if (type.isInstance(e)) found = type.cast(e);
            return found;
        }
    }

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final Events events = new Events();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered before any selector exists, so the selection event of the very first tab is
        // captured.
        OttoBus.getInstance().register(events);
    }

    /** The bus and the managers are process-wide singletons: each test starts with new ones. */
    @After
    public void dropSingletons() throws Exception {
        // The bus singleton is held in a static field named instance; setAccessible lets the
        // reflective write through whatever access it declares, and writing null with a null
        // target clears the static.
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Singletons.reset();
    }

    private NtentTabModelSelector startSelector() {
        // A one-element array lets the lambda below reach the selector before the constructor
        // returns; a plain local would not yet be definitely assigned where the lambda captures
        // it.
        final NtentTabModelSelector[] selector = new NtentTabModelSelector[1];
        // The creator lookup delegates back to the selector's own getTabCreator, so tabs opened
        // through either path share the same creators.
        selector[0] = new NtentTabModelSelector(activity, new ActivityWindowAndroid(activity),
                incognito -> selector[0].getTabCreator(incognito));
        // The native-library step runs before loadTabs; the restore test depends on loadTabs
        // bringing back what saveTabs wrote.
        selector[0].onNativeLibraryReady(new TabContentManager(activity, null, true));
        selector[0].loadTabs();
        // Drains the looper so restored tabs and their selection events are in place before the
        // caller looks.
        idle();
        return selector[0];
    }

    private NtentTab open(NtentTabModelSelector selector, String url, boolean incognito) {
        // Opened as a menu launch with no parent tab; the result is cast to NtentTab so callers
        // get the browser's own tab type.
        Tab tab = selector.getTabCreator(incognito).createNewTab(new LoadUrlParams(url, PageTransition.TYPED),
                TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);
        idle();
        return (NtentTab) tab;
    }

    private static void load(Tab tab, String url) {
        // A typed-transition load followed by a drain, so the tab's URL and native page reflect
        // the load when this returns.
        tab.loadUrl(new LoadUrlParams(url, PageTransition.TYPED));
        idle();
    }

    private static void idle() {
        // Runs every task now due on the main looper; without it, posted loads and bus events
        // would still be waiting when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // Removes every network and the active network info, so a connectivity check sees no
        // connection.
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void aWebUrlLoadsAPartnerUrlCarriesTheBrowserIdAndANativeUrlShowsItsPage() {
        // The setting holds a regular expression; with the dot escaped it matches the literal text
        // partner.example, which the second load's host contains and the third load's host does
        // not.
        SettingsManager.getInstance().getSetting(SettingDefinition.GUID_HEADER_REGEX).set("partner\\.example");
        NtentTabModelSelector selector = startSelector();
        NtentTab tab = open(selector, "http://www.example.com/a", false);
        assertEquals("http://www.example.com/a", tab.getUrl());
        assertFalse(tab.isNativePage());

        LoadUrlParams partner = new LoadUrlParams("http://news.partner.example/today", PageTransition.TYPED);
        // The header is asserted on the same LoadUrlParams object that was passed in, so the tab
        // writes it onto the caller's params.
        tab.loadUrl(partner);
        idle();
        // Expected value is the literal prefix followed by the analytics uid for this activity.
        assertEquals("X-BID : " + AnalyticsManager.getInstance(activity).getUid(), partner.getVerbatimHeaders());
        assertEquals("http://news.partner.example/today", tab.getUrl());
        LoadUrlParams other = new LoadUrlParams("http://www.example.com/b", PageTransition.TYPED);
        tab.loadUrl(other);
        idle();
        // A host outside the pattern leaves the verbatim headers null, not empty.
        assertNull(other.getVerbatimHeaders());

        load(tab, "ntent://quick-start");
        assertTrue(tab.getNativePage() instanceof QuickStartNativePage);
        assertEquals("ntent://quick-start", tab.getUrl());
        load(tab, "http://www.example.com/c");
        assertFalse(tab.isNativePage());
        assertEquals("http://www.example.com/c", tab.getUrl());
    }

    @Test
    public void tabsAreMadeSelectedClosedSavedAndRestored() {
        NtentTabModelSelector selector = startSelector();
        NtentTab first = open(selector, "http://www.example.com/1", false);
        NtentTab second = open(selector, "http://www.example.com/2", false);
        NtentTab incognito = open(selector, "http://www.example.com/private", true);
        // The incognito tab was opened last, so its model is selected and it is current; the total
        // counts the tabs of both models.
        assertTrue(selector.isIncognitoSelected());
        assertSame(incognito, selector.getCurrentTab());
        assertEquals(3, selector.getTotalTabCount());
        // Each creation selects the new tab, giving one selection event per open, in order.
        assertEquals(List.of(first, second, incognito), events.selectedTabs());

        // Selecting the model alone is not asserted; setting index 0 on the regular model is what
        // makes the first tab current and posts another selection event.
        selector.selectModel(false);
        TabModelUtils.setIndex(selector.getModel(false), 0);
        idle();
        assertSame(first, selector.getCurrentTab());
        assertSame(first, events.selectedTabs().get(events.selectedTabs().size() - 1));

        // Closing the only incognito tab empties that model; the destroyed event reports the two
        // regular tabs still open.
        selector.closeTab(incognito);
        idle();
        assertEquals(2, events.last(TabDestroyedEvent.class).getTabsRemaining());
        assertEquals(0, selector.getModel(true).getCount());

        // Two tabs come back because the incognito tab was closed before saving; the first tab,
        // selected at save time, is current again and the regular model is selected.
        selector.saveTabs();
        NtentTabModelSelector restored = startSelector();
        assertEquals(2, restored.getTotalTabCount());
        assertEquals("http://www.example.com/1", restored.getModel(false).getTabAt(0).getUrl());
        assertEquals("http://www.example.com/2", restored.getModel(false).getTabAt(1).getUrl());
        assertEquals("http://www.example.com/1", restored.getCurrentTab().getUrl());
        assertFalse(restored.isIncognitoSelected());
    }

    @Test
    public void backForwardReloadAndStopMoveAlongTheTabsHistory() {
        NtentTabModelSelector selector = startSelector();
        NtentTab tab = open(selector, "http://www.example.com/1", false);
        // The second load adds a history entry, which is what makes canGoBack true.
        load(tab, "http://www.example.com/2");
        assertTrue(tab.canGoBack());
        tab.goBack();
        idle();
        assertEquals("http://www.example.com/1", tab.getUrl());
        assertTrue(tab.canGoForward());
        tab.goForward();
        idle();
        assertEquals("http://www.example.com/2", tab.getUrl());
        assertFalse(tab.canGoForward());

        // Snapshot taken before the reload, so the assertion sees exactly one extra
        // NavigationEvent from it.
        int navigations = events.count(NavigationEvent.class);
        tab.reload();
        idle();
        assertEquals(navigations + 1, events.count(NavigationEvent.class));
        assertEquals("http://www.example.com/2", tab.getUrl());

        // Stopping before the looper runs leaves the committed URL on page 2.
        tab.loadUrl(new LoadUrlParams("http://www.example.com/3"));
        tab.stopLoading();
        idle();
        assertEquals("http://www.example.com/2", tab.getUrl());

        // Going back from a native page shows the native page it replaced, not the history.
        load(tab, "ntent://quick-start");
        // Kept for an identity check: going back must restore this same object rather than a new
        // native page.
        NativePage quickStart = tab.getNativePage();
        // A host in the reserved .invalid domain fails to load, so an ErrorNativePage takes the
        // quick-start page's place.
        load(tab, "http://nowhere.invalid/");
        assertTrue(tab.getNativePage() instanceof ErrorNativePage);
        tab.goBack();
        idle();
        assertSame(quickStart, tab.getNativePage());
        assertEquals("ntent://quick-start", tab.getUrl());
    }

    @Test
    public void aFailedOrCrashedLoadShowsAnErrorPageWhoseButtonsLaunchUrls() {
        NtentTabModelSelector selector = startSelector();
        NtentTab tab = open(selector, "http://www.example.com/", false);
        HistoryManager history = HistoryManager.getInstance(activity);
        // The failing URL is put into history first, so the next assertion shows that a failed
        // load removes its entry.
        history.addSearchHistoryToDb("http://nowhere.invalid/", "Nowhere");

        load(tab, "http://nowhere.invalid/");
        assertTrue(tab.getNativePage() instanceof ErrorNativePage);
        assertNull(history.getSearchHistoryByUrl("http://nowhere.invalid/"));

        // The search button launches the configured search endpoint and query parameter followed
        // by the failed URL's host, without scheme or slash: here nowhere.invalid.
        tab.getNativePage().getView().findViewById(R.id.search).performClick();
        idle();
        String searchPrefix = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_SEARCH)
                + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_QUERY_PARAM);
        assertEquals(searchPrefix + "nowhere.invalid", events.last(LaunchURLEvent.class).getUrl());
        // The refresh button launches the failed URL itself, unchanged.
        tab.getNativePage().getView().findViewById(R.id.refresh).performClick();
        idle();
        assertEquals("http://nowhere.invalid/", events.last(LaunchURLEvent.class).getUrl());

        load(tab, "http://www.example.com/ok");
        assertFalse(tab.isNativePage());
        load(tab, "chrome://crash");
        assertTrue(tab.getNativePage() instanceof ErrorNativePage);

        // With connectivity removed, a failing load shows the more specific NoConnectionErrorPage.
        goOffline();
        load(tab, "http://www.example.com/offline");
        assertTrue(tab.getNativePage() instanceof NoConnectionErrorPage);
    }

    @Test
    public void finishedWebPagesOutsideIncognitoReachHistoryAndQuickNav() {
        NtentTabModelSelector selector = startSelector();
        // A finished regular page gets a search-history row keyed by its full URL and a quick-nav
        // entry keyed by its host alone.
        open(selector, "http://news.example.com/story?id=7", false);
        HistoryManager history = HistoryManager.getInstance(activity);
        assertNotNull(history.getSearchHistoryByUrl("http://news.example.com/story?id=7"));
        assertNotNull(history.getQuickNavByUrl("news.example.com"));

        // A URL built by searchUrl is recognised on load, and its history row keeps the original
        // search term.
        String search = UrlManager.getInstance(activity).searchUrl("red shoes");
        NtentTab tab = open(selector, search, false);
        assertEquals("red shoes", history.getSearchHistoryByUrl(search).getSearchTerm());

        open(selector, "http://secret.example.com/", true);
        assertNull(history.getSearchHistoryByUrl("http://secret.example.com/"));
        load(tab, "ntent://quick-start");
        assertNull(history.getSearchHistoryByUrl("ntent://quick-start"));
    }
}
