package com.fennenex.browser.tab.nativepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;
import com.fennenex.browser.bus.event.SearchViewFocusEvent;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$SuggestionListener;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProviderType;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.NtentTab;
import com.fennenex.browser.tab.NtentTabModelSelector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.PageTransition;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servers.AdviseServer;
import servers.ReplacementServer;

/**
 * The suggestions page (typed-text suggestions, quick-nav grid) and the native search page, on a
 * tab of the tab layer, against the autosuggest and advise replacement servers.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    public static class Launches implements EventReceiver {
        final List<String> urls = new ArrayList<>();

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(LaunchURLEvent.class)
        public void onLaunchUrl(LaunchURLEvent event) {
            urls.add(event.getUrl());
        }
    }

    private final Launches launches = new Launches();
    private ReplacementServer server;
    private Activity activity;
    private HistoryManager history;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer(null);
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ASGS).set(server.getBaseUrl() + "/asgs/en");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        history = HistoryManager.getInstance(activity);
        OttoBus.getInstance().register(launches);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Singletons.reset();
    }

    private NtentTab open(String url) {
        final NtentTabModelSelector[] selector = new NtentTabModelSelector[1];
        selector[0] = new NtentTabModelSelector(activity, new ActivityWindowAndroid(activity),
                incognito -> selector[0].getTabCreator(incognito));
        selector[0].onNativeLibraryReady(new TabContentManager(activity, null, true));
        selector[0].loadTabs();
        NtentTab tab = (NtentTab) selector[0].getTabCreator(false).createNewTab(new LoadUrlParams("http://www.example.com/", PageTransition.TYPED),
                TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);
        shadowOf(Looper.getMainLooper()).idle();
        tab.loadUrl(new LoadUrlParams(url, PageTransition.TYPED));
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What the address bar does with typed text: the aggregate's answer goes to the page. */
    private ViewGroup type(NtentTab tab, final String text) throws InterruptedException {
        SuggestionProvider provider = SuggestionProviderType.AGGREGATE.newInstance();
        final Handler main = new Handler(Looper.getMainLooper());
        provider.getSuggestions(activity, text, new SuggestionProvider$SuggestionListener() {
            @Override
            public void onSuggestions(List suggestions) {
                main.post(() -> OttoBus.getInstance().post(new SearchSuggestionEvent(text, suggestions)));
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        ViewGroup rows = tab.getNativePage().getView().findViewById(R.id.nativeSuggestionsContainer);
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
        history.addSearchHistoryToDb(UrlManager.getInstance(activity).searchUrl("pizza dough"), "pizza dough - Search");
        history.addSearchHistoryToDb("http://pizzahut.example/menu", "Menu");
        NtentTab tab = open(NativePageUtils.SUGGESTIONS_URL);

        ViewGroup rows = type(tab, "Pizz");
        assertEquals(List.of("pizza dough", "pizzahut.example/menu", "pizza", "pizza near me", "pizza dough recipe"), texts(rows));
        assertTrue(server.getRequests().contains("GET /asgs/en?q=Pizz"));

        rows.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(UrlManager.getInstance(activity).searchUrl("pizza near me")), launches.urls);
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://pizzahut.example/menu", launches.urls.get(1));
    }

    @Test
    public void withSuggestionsOffOnlyHistoryIsListedAndNoServerIsAsked() throws Exception {
        SettingsManager.getInstance().getSetting(SettingDefinition.SHOW_SEARCH_SUGGESTIONS).set(false);
        history.addSearchHistoryToDb("http://pizzahut.example/menu", "Menu");
        NtentTab tab = open(NativePageUtils.SUGGESTIONS_URL);

        assertEquals(List.of("pizzahut.example/menu"), texts(type(tab, "pizz")));
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void focusingShowsTheMostVisitedQuickNavEntriesFirstAndATileOpensIt() throws Exception {
        // A host enters the grid once revisited under a new title; each revisit counts.
        for (String name : new String[] {"alpha", "beta", "alpha", "beta", "alpha", "gamma", "alpha", "beta", "gamma"}) {
            history.addQuickNavEntry(name.toUpperCase(), "http://" + name + ".example/");
        }
        IconManager.getInstance(activity).saveLargeFavicon("http://alpha.example/", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), true, false);
        NtentTab tab = open(NativePageUtils.SUGGESTIONS_URL);

        OttoBus.getInstance().post(new SearchViewFocusEvent(true));
        ViewGroup grid = tab.getNativePage().getView().findViewById(R.id.gridLayout);
        waitFor(() -> grid.getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.searchHistoryTitle)).getText().toString());
        }
        assertEquals(List.of("ALPHA", "BETA", "GAMMA"), titles);
        // a stored large icon is shown as it is; the others are lettered tiles
        Drawable icon = ((ImageView) grid.getChildAt(0).findViewById(R.id.suggestionFavicon)).getDrawable();
        assertEquals(64, ((BitmapDrawable) icon).getBitmap().getWidth());

        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("http://beta.example/"), launches.urls);
    }

    @Test
    public void aNativeSearchListsWhatTheAdviseServerFoundAndAnEmptyQueryShowsNone() throws Exception {
        try (AdviseServer advise = new AdviseServer()) {
            if (advise.getProxyPort() > 0) {
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(advise.getProxyPort()));
            }
            SettingsManager.getInstance().getSetting(SettingDefinition.USE_NATIVE_SEARCH).set(true);
            NtentTab tab = open(UrlManager.getInstance(activity).searchOrLoadUrl("pizza"));
            ListView list = tab.getNativePage().getView().findViewById(R.id.nativeSearchListView);
            waitFor(() -> list.getAdapter() != null);
            ListAdapter adapter = list.getAdapter();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                TextView title = row.findViewById(R.id.webResultTitle);
                titles.add((title != null ? title : (TextView) row.findViewById(R.id.businessListingTitle)).getText().toString());
            }
            assertEquals(List.of("Pizza dough, the classic recipe", "Luigi's Pizzeria", "Order pizza online"), titles);

            tab.loadUrl(new LoadUrlParams(NativePageUtils.createNativeSearchPageUrl(""), PageTransition.TYPED));
            waitFor(() -> advise.getQueries().size() == 2);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("pizza", ""), advise.getQueries());
            ListView empty = tab.getNativePage().getView().findViewById(R.id.nativeSearchListView);
            assertEquals(null, empty.getAdapter());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }
}
