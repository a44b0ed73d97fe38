/*
 * Drives a real BrowserActivity under Robolectric. Each test stores history or quick-nav entries,
 * starts the activity, focuses the omnibar, and then reads the views of the current tab's native
 * page. Remote suggestions come from a ReplacementServer whose address is written into the ASGS
 * end-point setting before the activity starts, and native search uses an AdviseServer reached
 * through HTTPS proxy properties. Results arrive off the main thread, so the checks go through
 * waitFor, which alternates idling the main looper with short sleeps.
 */
package com.fennenex.browser.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.tab.nativepage.NativeSearchPage;
import com.fennenex.genactiv.browser.ui.activity.BrowserActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.LoadUrlParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.AdviseServer;
import servers.ReplacementServer;

/**
 * The address bar of the browser screen: suggestions while typing, the quick-nav grid on focus and
 * native search results, against the autosuggest and advise replacement servers.
 */
@RunWith(RobolectricTestRunner.class)
public class OmnibarSearchTest {

    private ReplacementServer server;
    private HistoryManager history;
    private BrowserActivity activity;
    private EditText bar;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer(null);
        // The server's base URL plus /asgs/en becomes the suggestion end point, so a lookup shows
        // up in its log as "GET /asgs/en?q=...".
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ASGS).set(server.getBaseUrl() + "/asgs/en");
        history = HistoryManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // The server is closed, the bus's static instance is nulled by reflection, and the other
        // singletons are reset, so the next test starts from fresh managers.
        server.close();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Singletons.reset();
    }

    /**
     * Idles once after setup so posted start-up work runs, and again after focusing so the page
     * that focus brings up is in place before tab() is read.
     */
    private void startAndFocus() {
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        idle();
        bar = activity.findViewById(R.id.omnibarSearchView);
        bar.requestFocus();
        idle();
    }

    /**
     * The tab is looked up again on each call, and the tests read its URL and native page after
     * each step.
     */
    private Tab tab() {
        return activity.getTabModelSelector().getCurrentTab();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 500 times, which is about 5 seconds with the 10 ms sleeps. Each round idles the
     * main looper so that results posted from other threads reach the views. The final assert
     * fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Setting the text starts the suggestion lookup. The helper waits until at least one row is in
     * the suggestions container and then returns the container.
     */
    private ViewGroup type(String text) throws InterruptedException {
        bar.setText(text);
        ViewGroup rows = tab().getNativePage().getView().findViewById(R.id.nativeSuggestionsContainer);
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static List<String> texts(ViewGroup rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.suggestionTextView)).getText().toString());
        }
        return texts;
    }

    @Test
    public void typingAPrefixListsHistoryThenRemoteSuggestionsAtMostFiveAndATapLoadsOne() throws Exception {
        // One search stored with the app's own search URL and one plain page visit; both match the
        // typed prefix.
        history.addSearchHistoryToDb(UrlManager.getInstance(RuntimeEnvironment.getApplication()).searchUrl("pizza dough"), "pizza dough - Search");
        history.addSearchHistoryToDb("http://pizzahut.example/menu", "Menu");
        startAndFocus();
        // Focusing the empty bar loads the suggestions page into the tab.
        assertEquals(NativePageUtils.SUGGESTIONS_URL, tab().getUrl());

        ViewGroup rows = type("Pizz");
        // History matches come first: the search is shown by its term and the page by its URL
        // without the scheme. The server's suggestions follow, for five rows in all. The typed
        // "Pizz" matches lower-case entries, and the request keeps the typed case.
        assertEquals(List.of("pizza dough", "pizzahut.example/menu", "pizza", "pizza near me", "pizza dough recipe"), texts(rows));
        assertTrue(server.getRequests().contains("GET /asgs/en?q=Pizz"));

        // Row 3 is a remote suggestion, and tapping it loads the search URL for that term.
        rows.getChildAt(3).performClick();
        idle();
        assertEquals(UrlManager.getInstance(activity).searchUrl("pizza near me"), tab().getUrl());
    }

    @Test
    public void withSuggestionsOffOnlyHistoryIsListedAndNoServerIsAsked() throws Exception {
        // The setting is turned off before the activity starts, so only the stored page is listed
        // and the server's request log stays empty.
        SettingsManager.getInstance().getSetting(SettingDefinition.SHOW_SEARCH_SUGGESTIONS).set(false);
        history.addSearchHistoryToDb("http://pizzahut.example/menu", "Menu");
        startAndFocus();

        assertEquals(List.of("pizzahut.example/menu"), texts(type("pizz")));
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void focusingShowsTheMostVisitedQuickNavEntriesFirstAndATileOpensIt() throws Exception {
        // A host enters the grid once revisited under a new title; each revisit counts.
        for (String name : new String[] {"alpha", "beta", "alpha", "beta", "alpha", "gamma", "alpha", "beta", "gamma"}) {
            // Counted by host, alpha is added 4 times, beta 3 and gamma 2, which gives the
            // expected grid order ALPHA, BETA, GAMMA.
            history.addQuickNavEntry(name.toUpperCase(), "http://" + name + ".example/");
        }
        // Only alpha gets a stored 64×64 large icon; its tile is checked for that width below.
        IconManager.getInstance(RuntimeEnvironment.getApplication()).saveLargeFavicon("http://alpha.example/", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), true, false);
        startAndFocus();

        ViewGroup grid = tab().getNativePage().getView().findViewById(R.id.gridLayout);
        // The grid fills in asynchronously, so the test waits for exactly three tiles.
        waitFor(() -> grid.getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.searchHistoryTitle)).getText().toString());
        }
        assertEquals(List.of("ALPHA", "BETA", "GAMMA"), titles);
        // a stored large icon is shown as it is; the others are lettered tiles
        ImageView icon = grid.getChildAt(0).findViewById(R.id.suggestionFavicon);
        assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        // Tile 1 is BETA, and its click loads BETA's stored URL.
        grid.getChildAt(1).performClick();
        idle();
        assertEquals("http://beta.example/", tab().getUrl());
    }

    @Test
    public void aNativeSearchListsWhatTheAdviseServerFoundAndAnEmptyQueryOrNoAnswerShowsNone() throws Exception {
        // The advise server is closed when the block ends, and the finally clears the proxy
        // properties. The pasta search after the block therefore finds no server.
        try (AdviseServer advise = new AdviseServer()) {
            // When the server reports a proxy port, HTTPS traffic is pointed at it on localhost
            // through the standard https.proxyHost and https.proxyPort properties.
            if (advise.getProxyPort() > 0) {
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(advise.getProxyPort()));
            }
            SettingsManager.getInstance().getSetting(SettingDefinition.USE_NATIVE_SEARCH).set(true);
            startAndFocus();
            bar.setText("pizza");
            // With native search turned on, submitting with the IME's Go action opens a native
            // search page for the query.
            bar.onEditorAction(EditorInfo.IME_ACTION_GO);
            idle();
            assertEquals("pizza", ((NativeSearchPage) tab().getNativePage()).getQuery());
            assertEquals(NativePageUtils.createNativeSearchPageUrl("pizza"), tab().getUrl());
            ListView list = tab().getNativePage().getView().findViewById(R.id.nativeSearchListView);
            // The adapter is set once results are in. Rows are either web results or business
            // listings, told apart by which title view the row contains.
            waitFor(() -> list.getAdapter() != null);
            ListAdapter adapter = list.getAdapter();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                TextView title = row.findViewById(R.id.webResultTitle);
                titles.add((title != null ? title : (TextView) row.findViewById(R.id.businessListingTitle)).getText().toString());
            }
            assertEquals(List.of("Pizza dough, the classic recipe", "Luigi's Pizzeria", "Order pizza online"), titles);

            // A native search URL with an empty query still reaches the server, as the recorded
            // queries show, and it lists no rows.
            tab().loadUrl(new LoadUrlParams(NativePageUtils.createNativeSearchPageUrl("")));
            waitFor(() -> advise.getQueries().size() == 2);
            assertEquals(List.of("pizza", ""), advise.getQueries());
            assertNoResults();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }

        // With the advise server gone there is no answer at all.
        tab().loadUrl(new LoadUrlParams(NativePageUtils.createNativeSearchPageUrl("pasta")));
        // The server is closed, so this search gets no answer, and the page must still end with an
        // empty adapter.
        assertNoResults();
    }

    /** The current native search page has been told that its search ended, with nothing found. */
    private void assertNoResults() throws InterruptedException {
        ListView list = tab().getNativePage().getView().findViewById(R.id.nativeSearchListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }
}
