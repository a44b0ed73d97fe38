/*
 * Starts the brand's BrowserActivity under Robolectric and checks it from the outside through
 * views, bus events and the tab selector: start-up, the address bar, tab creation and closing,
 * native pages, intents, the user agent and the home-screen widget. settle alternates between
 * advancing the main looper by half a second and waiting for the background pool, until the looper
 * has nothing queued; every user action is followed by it before the assertions. Before each test,
 * AsyncTasks are set to run inline. After each test, the shared singletons, the bus and the URL
 * manager are cleared. Helpers start the screen from an intent, read the current tab, type into
 * the address bar and list the scheduled alarms.
 */
package com.fennenex.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsService;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent$Type;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent;
import com.fennenex.browser.bus.event.CloseTabEvent;
import com.fennenex.browser.bus.event.CreateTabEvent;
import com.fennenex.browser.bus.event.UpdateTabLayoutEvent;
import com.fennenex.browser.config.ConfigService;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.history.HistoryRows;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.CommandLineHelper;
import com.fennenex.browser.widget.BrowserAppWidgetProvider;
import com.fennenex.genactiv.browser.ui.activity.BrowserActivity;
import com.fennenex.genactiv.browser.ui.activity.LaunchActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The browser screen as the brand starts it, under the real application, on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final String homepage = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE);

    @Before
    public void countPoolWork() throws Exception {
        BackgroundWork.countPoolWork();
        // AsyncTasks (the outdated-history delete) run as soon as they are started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The bus and the managers are process-wide singletons that keep the first test's context. */
    @After
    public void dropSingletons() throws Exception {
        Singletons.reset();
        // Besides what Singletons.reset covers, any field of the bus or URL manager whose declared
        // type is its own class is cleared by reflection.
        for (Class<?> type : new Class<?>[] {OttoBus.class, UrlManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the pool's work, the main looper's and their animations until nothing is left. */
    private static void settle() throws InterruptedException {
        do {
            // idleFor advances the paused looper's clock by 500 ms and runs whatever falls due,
            // including delayed posts and animation frames; pool work can post more to the looper,
            // hence the loop until it is idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            BackgroundWork.waitForPool();
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static ActivityController<BrowserActivity> start(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start, post-create, resume and visible; settle
        // then lets its start-up work finish.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        settle();
        return controller;
    }

    private ActivityController<BrowserActivity> start() throws InterruptedException {
        // The default start uses the brand helper's browser intent with no action or data.
        return start(ApplicationHelper.getBrandHelper().createBrowserIntent());
    }

    private static Tab current(BrowserActivity browser) {
        return browser.getTabModelSelector().getCurrentTab();
    }

    private static EditText addressBar(BrowserActivity browser) {
        return browser.findViewById(R.id.omnibarSearchView);
    }

    private static void type(BrowserActivity browser, String text) throws InterruptedException {
        // Follows the user's order: focus first and settle so the focus handlers run, then set the
        // text and send the Go action that submits it.
        EditText field = addressBar(browser);
        field.requestFocus();
        settle();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
    }

    private List<String> alarmTargets() {
        List<String> targets = new ArrayList<>();
        // Maps each scheduled alarm's PendingIntent back to the component class it targets, so
        // tests can check which services were queued.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            targets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        return targets;
    }

    /**
     * The first start opens the homepage in one tab, shown in the address bar, drops history older
     * than 30 days and queues the config and analytics alarms; the next start restores the tab, and
     * only the new screen's bottom bar hears the bus.
     */
    @Test
    public void startUpOpensTheHomepageTabThenRestoresTheTabs() throws Exception {
        HistoryManager history = HistoryManager.getInstance(app);
        long day = Duration.ofDays(1).toMillis();
        // The rows are dated 31 and 29 days back, one on each side of the cut-off checked below.
        HistoryRows.add(app, "http://old.example/", System.currentTimeMillis() - 31 * day);
        HistoryRows.add(app, "http://recent.example/", System.currentTimeMillis() - 29 * day);

        ActivityController<BrowserActivity> first = start();
        BrowserActivity browser = first.get();
        assertEquals(1, browser.getTabModelSelector().getTotalTabCount());
        assertEquals(homepage, current(browser).getUrl());
        assertEquals(homepage, addressBar(browser).getText().toString());
        assertNull(history.getSearchHistoryByUrl("http://old.example/"));
        assertNotNull(history.getSearchHistoryByUrl("http://recent.example/"));
        assertTrue(alarmTargets().contains(ConfigService.class.getName()));
        assertTrue(alarmTargets().contains(AnalyticsService.class.getName()));

        // Typing a URL replaces the homepage in the single tab; after the first screen is
        // destroyed, a new start restores that one tab with the typed URL.
        type(browser, "http://example.org/");
        first.pause().stop().destroy();
        BrowserActivity again = start().get();
        assertEquals(1, again.getTabModelSelector().getTotalTabCount());
        assertEquals("http://example.org/", current(again).getUrl());

        // Only the open screen's bottom bar still hears the bus.
        OttoBus.getInstance().post(new UpdateTabLayoutEvent(true));
        settle();
        // The event makes the live screen's new-tab button visible, while the destroyed screen's
        // button stays GONE.
        assertEquals(View.VISIBLE, again.findViewById(R.id.bottomBarNewTabButton).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.bottomBarNewTabButton).getVisibility());
    }

    /** A word is searched for, an address is loaded; both through the current tab. */
    @Test
    public void theAddressBarSearchesForAWordAndLoadsAnAddress() throws Exception {
        BrowserActivity browser = start().get();

        type(browser, "kittens");
        // The expected URL is built with searchUrl, so it tracks the configured search endpoint.
        String search = UrlManager.getInstance(browser).searchUrl("kittens");
        assertEquals(search, current(browser).getUrl());
        assertEquals(search, addressBar(browser).getText().toString());
        // Submitting takes the focus away from the address bar.
        assertFalse(addressBar(browser).hasFocus());

        type(browser, "example.org");
        assertEquals("http://example.org", current(browser).getUrl());
        assertEquals(1, browser.getTabModelSelector().getTotalTabCount());
    }

    /**
     * Leaving the address bar without Go, or submitting only blanks, shows the tab's URL again.
     */
    @Test
    public void leavingTheAddressBarShowsTheTabsUrlAgain() throws Exception {
        BrowserActivity browser = start().get();
        type(browser, "http://example.org/");

        addressBar(browser).requestFocus();
        settle();
        // Text typed without Go is discarded when the bar loses focus, and the tab's URL is left
        // unchanged.
        addressBar(browser).setText("exa");
        settle();
        addressBar(browser).clearFocus();
        settle();
        assertEquals("http://example.org/", current(browser).getUrl());
        assertEquals("http://example.org/", addressBar(browser).getText().toString());

        type(browser, "   ");
        addressBar(browser).clearFocus();
        settle();
        assertEquals("http://example.org/", addressBar(browser).getText().toString());
    }

    /**
     * A page's popup window (disposition 6) opens in a tab of its own; a CloseTabEvent, as posted
     * when an external app takes a tab over, closes the tab it names.
     */
    @Test
    public void aPopupOpensInANewTabAndACloseTabEventClosesIt() throws Exception {
        BrowserActivity browser = start().get();
        Tab opener = current(browser);
        // The tab's web-contents delegate is read by reflection so the test can call it as the
        // engine would when a page opens a popup.
        Field field = Tab.class.getDeclaredField("mWebContentsDelegate");
        field.setAccessible(true);
        TabWebContentsDelegateAndroid delegate = (TabWebContentsDelegateAndroid) field.get(opener);
        WebContentsImpl popup = new WebContentsImpl(browser);

        // webContentsCreated announces the popup's target URL before addNewContents hands over the
        // new contents; the call returns true, meaning the contents were taken.
        delegate.webContentsCreated(opener.getWebContents(), 0, "", "http://popup.example/", popup);
        assertTrue(delegate.addNewContents(opener.getWebContents(), popup, 6, new Rect(), true));
        settle();
        assertEquals(2, browser.getTabModelSelector().getTotalTabCount());
        // The popup tab sits at index 1 of the regular model and holds the very WebContents passed
        // in.
        Tab popupTab = browser.getTabModelSelector().getModel(false).getTabAt(1);
        assertEquals(popup, popupTab.getWebContents());

        // The event names the tab by id; once it is closed, the opener is current again.
        OttoBus.getInstance().post(new CloseTabEvent(popupTab.getId()));
        settle();
        assertEquals(1, browser.getTabModelSelector().getTotalTabCount());
        assertEquals(opener, current(browser));
    }

    /**
     * The screen shows the tab's native page under the address bar: the quick-start grid of a new
     * tab, nothing for a web page, the suggestions while the address bar keeps its focus and text.
     */
    @Test
    public void theScreenShowsTheTabsNativePage() throws Exception {
        BrowserActivity browser = start().get();
        ViewGroup holder = browser.findViewById(R.id.compositor_view_holder);
        // The tabs button opens the overview, whose new-tab button makes a quick-start tab; its
        // grid is looked up inside the compositor holder.
        browser.findViewById(R.id.bottomBarTabs).performClick();
        settle();
        browser.findViewById(R.id.bottomBarNewTabButton).performClick();
        settle();
        assertNotNull(holder.findViewById(R.id.quickStartContainer));

        type(browser, "http://example.org/");
        assertNull(holder.findViewById(R.id.quickStartContainer));

        // Focusing the bar again over a web page swaps in the suggestions page, while the bar
        // keeps the URL text.
        addressBar(browser).requestFocus();
        settle();
        assertNotNull(holder.findViewById(R.id.nativeSuggestionsContainer));
        assertTrue(addressBar(browser).hasFocus());
        assertEquals("http://example.org/", addressBar(browser).getText().toString());
    }

    /** A VIEW intent's URL opens in a tab of its own. */
    @Test
    public void aViewIntentOpensItsUrlInANewTab() throws Exception {
        // ACTION_VIEW with a data URI is set on the brand's own browser intent; the screen ends
        // with two tabs, and the URI's tab is current.
        Intent view = ApplicationHelper.getBrandHelper().createBrowserIntent()
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("http://example.org/page"));
        BrowserActivity browser = start(view).get();

        assertEquals(2, browser.getTabModelSelector().getTotalTabCount());
        assertEquals("http://example.org/page", current(browser).getUrl());
    }

    /**
     * A hidden settings:// command goes to the config manager and loads nothing; predictive text
     * in the address bar follows the user setting.
     */
    @Test
    public void aSettingsCommandIsNotLoadedAndPredictiveTextFollowsTheSetting() throws Exception {
        ActivityController<BrowserActivity> controller = start();
        BrowserActivity browser = controller.get();
        // By default the address bar's input type carries the no-suggestions flag.
        assertNotEquals(0, addressBar(browser).getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The set-location command writes lat 1.5 to its setting, and the tab stays on the
        // homepage.
        type(browser, "settings://set-location?lat=1.5&lng=2.5");
        assertEquals(1.5f, (Float) SettingsManager.getInstance().getSetting(SettingDefinition.EASTER_EGG_LAT).get(), 0f);
        assertEquals(homepage, current(browser).getUrl());

        SettingsManager.getInstance().getSetting(SettingDefinition.USE_PREDICTIVE_TEXT).set(true);
        // Pausing and resuming picks up the changed setting: auto-correct is set and
        // no-suggestions is cleared.
        controller.pause().resume();
        assertNotEquals(0, addressBar(browser).getInputType() & InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        assertEquals(0, addressBar(browser).getInputType() & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * The bottom bar's tabs button shows the overview, whose buttons open a quick-start tab and an
     * incognito one; at 50 tabs a new one is refused with a toast.
     */
    @Test
    public void theBottomBarOpensTabsUpToTheLimit() throws Exception {
        BrowserActivity browser = start().get();

        browser.findViewById(R.id.bottomBarTabs).performClick();
        settle();
        // Opening the overview makes the new-tab button visible.
        assertEquals(View.VISIBLE, browser.findViewById(R.id.bottomBarNewTabButton).getVisibility());

        browser.findViewById(R.id.bottomBarNewTabButton).performClick();
        settle();
        assertEquals(2, browser.getTabModelSelector().getTotalTabCount());
        assertEquals(NativePageUtils.NEW_TAB_URL, current(browser).getUrl());
        assertFalse(current(browser).isIncognito());

        // The incognito button adds a third tab and makes it current.
        browser.findViewById(R.id.bottomBarIncognitoButton).performClick();
        settle();
        assertEquals(3, browser.getTabModelSelector().getTotalTabCount());
        assertTrue(current(browser).isIncognito());

        // Tabs are created over the bus until the total across both models reaches 50; one more
        // press is then refused, the count stays at 50 and the max-tabs toast is shown.
        while (browser.getTabModelSelector().getTotalTabCount() < 50) {
            OttoBus.getInstance().post(new CreateTabEvent(false, NativePageUtils.NEW_TAB_URL));
            settle();
        }
        browser.findViewById(R.id.bottomBarNewTabButton).performClick();
        settle();
        assertEquals(50, browser.getTabModelSelector().getTotalTabCount());
        assertEquals(browser.getString(R.string.ntent_activity_max_tabs_reached), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Hardware back goes back in the tab; the bottom bar's arrow goes forward again; the address
     * bar's reload loads the page again.
     */
    @Test
    public void backForwardAndReloadReachTheTab() throws Exception {
        BrowserActivity browser = start().get();
        type(browser, "http://a.example/");
        type(browser, "http://b.example/");

        // Hardware back moves from b to a; the button with id bottomBarBack then returns to b.
        browser.onBackPressed();
        settle();
        assertEquals("http://a.example/", current(browser).getUrl());

        browser.findViewById(R.id.bottomBarBack).performClick();
        settle();
        assertEquals("http://b.example/", current(browser).getUrl());

        // The observer is added after both loads, so the only load start it records is the reload
        // of b.
        final List<String> loads = new ArrayList<>();
        current(browser).addObserver(new EmptyTabObserver() {
            @Override
            public void onPageLoadStarted(Tab tab, String url) {
                loads.add(url);
            }
        });
        browser.findViewById(R.id.omnibarReloadButton).performClick();
        settle();
        assertEquals(List.of("http://b.example/"), loads);
    }

    /** Asking for the desktop site stores it and loads every tab again as a desktop one. */
    @Test
    public void theDesktopSiteIsStoredAndAppliedToEveryTab() throws Exception {
        BrowserActivity browser = start().get();
        // A second tab is created over the bus, so two tabs must reload.
        OttoBus.getInstance().post(new CreateTabEvent(true, "http://example.org/"));
        settle();
        final List<Tab> reloaded = new ArrayList<>();
        // getModels is cast to a list of TabModel; an observer on every tab records each page-load
        // start.
        for (TabModel model : (List<TabModel>) browser.getTabModelSelector().getModels()) {
            for (int i = 0; i < model.getCount(); i++) {
                model.getTabAt(i).addObserver(new EmptyTabObserver() {
                    @Override
                    public void onPageLoadStarted(Tab tab, String url) {
                        reloaded.add(tab);
                    }
                });
            }
        }

        OttoBus.getInstance().post(new ChangeUserAgentEvent(ChangeUserAgentEvent$Type.DESKTOP, true));
        settle();
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE));
        // After the event, the command-line user agent is the desktop one.
        assertEquals(CommandLineHelper.getUserDesktopAgent(), CommandLineHelper.getUserAgent());
        assertEquals(2, reloaded.size());
        // Two distinct tabs each started exactly one load.
        assertTrue(reloaded.get(0) != reloaded.get(1));
    }

    /**
     * The widget's click goes through LaunchActivity to the browser, which opens a quick-start tab
     * with the address bar focused.
     */
    @Test
    public void theWidgetOpensAQuickStartTabWithTheAddressBarFocused() throws Exception {
        // Terms acceptance and onboarding are marked done beforehand, so LaunchActivity's next
        // intent leads to the browser.
        SettingsManager.getInstance().getSetting(SettingDefinition.TOC_LAST_ACCEPT_TIME).set(System.currentTimeMillis());
        SettingsManager.getInstance().getSetting(SettingDefinition.ONBOARDING_SHOWN).set(true);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(BrowserAppWidgetProvider.class, R.layout.ntent_widget);

        // The widget click starts LaunchActivity through the application; the intent
        // LaunchActivity starts next is the one the browser is started with.
        widgets.getViewFor(widget).findViewById(R.id.ntent_launch_widget).performClick();
        Intent launch = shadowOf((Application) app).getNextStartedActivity();
        Intent next = shadowOf(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get()).getNextStartedActivity();
        BrowserActivity browser = start(next).get();

        // The widget path adds a quick-start tab next to the homepage tab and focuses the bar; the
        // URL is checked only after focus is cleared and the looper has settled.
        assertEquals(2, browser.getTabModelSelector().getTotalTabCount());
        assertTrue(addressBar(browser).hasFocus());
        addressBar(browser).clearFocus();
        settle();
        assertEquals(NativePageUtils.NEW_TAB_URL, current(browser).getUrl());
    }
}
