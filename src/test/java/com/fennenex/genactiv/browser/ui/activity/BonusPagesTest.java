package com.fennenex.genactiv.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.AchievementQueryFlags;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.bonus.ui.view.StreakAchievementView;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.ReplacementServer;

/**
 * The bonus pages of the brand's browser screen: sign-in, summary and rewards, against the
 * replacement server for the number and the achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusPagesTest {

    private static final String MSISDN = "77012345678";

    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private ReplacementServer server;
    private ActivityController<BrowserActivity> controller;
    private BrowserActivity screen;

    @Before
    public void pointAtTheServer() throws Exception {
        reset();
        server = new ReplacementServer(MSISDN);
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_CARRIER_ID).set(server.getBaseUrl() + "/msisdn");
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ACHIEVEMENTS).set(server.getBaseUrl() + "/bonus/prd");
    }

    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (server != null) {
            server.close();
        }
    }

    private void startScreen() throws Exception {
        // A phone's screen is in touch mode: the address bar then keeps no focus it gives up.
        ((Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
                .getMethod("getInstrumentation").invoke(null)).setInTouchMode(true);
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        screen = controller.get();
        idle();
    }

    /** Only the given type of network is connected. */
    private void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int each : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean up = each == type;
            shadowOf(cm).setNetworkInfo(each, ShadowNetworkInfo.newInstance(
                    up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, each, 0, true,
                    up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs the main looper until pool-thread work posted back to it has come through. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On cellular alone, the number is looked up and stored; its change event finds no screen yet. */
    private void storeTheNumberOnCellular() throws InterruptedException {
        connect(ConnectivityManager.TYPE_MOBILE);
        MSISDNHelper.checkAndStoreMSISDN(app);
        for (int i = 0; i < 250 && !MSISDNHelper.hasMSISDN(app); i++) {
            Thread.sleep(20);
        }
        idle();
    }

    /** With the number stored and the achievements synced, the intro counts as accepted. */
    private void signInBeforeTheScreen() throws InterruptedException {
        storeTheNumberOnCellular();
        assertTrue(AchievementsManager.getInstance(app).updateAchievements());
        SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED).set(true);
    }

    private void waitForTheSignInPageToGo() throws InterruptedException {
        for (int i = 0; i < 100 && screen.findViewById(R.id.achievementSignInContainer) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** On Wi-Fi, the achievements button opens the sign-in page and "Let's go" turns Wi-Fi off. */
    private void acceptTheIntroOnWifi() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        wifi.setWifiEnabled(true);
        startScreen();
        tap(R.id.bottomBarAchievements);
        tap(R.id.achievementSigninButtonForward);
        assertFalse(wifi.isWifiEnabled());
    }

    private void tap(int id) throws InterruptedException {
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    private int page() {
        return ((ViewPager) screen.findViewById(R.id.browserViewPager)).getCurrentItem();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The analytics collector hears a batch of the subscriber's with this many of the action. */
    private void report(String actionName, int times) throws Exception {
        StringBuilder actions = new StringBuilder();
        for (int i = 0; i < times; i++) {
            actions.append(i == 0 ? "" : ",").append("{\"ActionName\":\"" + actionName + "\"}");
        }
        HttpURLConnection post = (HttpURLConnection) new URL(server.getBaseUrl() + "/analytics").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"CarrierID\":\"" + MSISDN + "\",\"sessionId\":\"s1\",\"userActions\":[" + actions + "]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /**
     * On Wi-Fi, the achievements button opens the sign-in page; "Let's go" stores the intro flag and
     * turns Wi-Fi off; once on cellular the number is detected and the achievements synced: the
     * sign-in page goes, the summary lists them, the intro popup shows and Wi-Fi is back on. The
     * timeout no longer fires.
     */
    @Test
    public void acceptingTheIntroStoresTheFlagAndEndsOnTheSummary() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        wifi.setWifiEnabled(true);
        startScreen();

        tap(R.id.bottomBarAchievements);
        assertEquals(1, page());
        assertEquals("Let's go", text(R.id.achievementSigninButtonForward));
        tap(R.id.achievementSigninButtonForward);
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED));
        assertFalse(wifi.isWifiEnabled());

        connect(ConnectivityManager.TYPE_MOBILE);
        waitForTheSignInPageToGo();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));

        assertNull(screen.findViewById(R.id.achievementSignInContainer));
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED));
        assertEquals(MSISDN, MSISDNHelper.getMSISDN(app));
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.achievementListContainer)).getChildCount());
        ViewGroup bonus = screen.findViewById(R.id.browserBonusScreen);
        assertEquals(app.getString(R.string.ntent_bonus_signin_intro_body),
                ((TextView) ((ViewGroup) bonus.getChildAt(bonus.getChildCount() - 1)).getChildAt(0)).getText().toString());
        assertTrue(wifi.isWifiEnabled());
    }

    /**
     * With no cellular connection coming, 20 seconds after the loading page the error page shows
     * retry and cancel, Wi-Fi is back on and the intro is no longer accepted; cancel leaves the page.
     */
    @Test
    public void withNoCellularTheTimeoutShowsTheErrorPageAndRestoresWifi() throws Exception {
        acceptTheIntroOnWifi();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(app.getString(R.string.ntent_bonus_signin_loading_title_id), text(R.id.achievementSigninTitle));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(app.getString(R.string.ntent_bonus_signin_error_title), text(R.id.achievementSigninTitle));
        assertEquals("Retry", text(R.id.achievementSigninButtonForward));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.achievementSigninButtonCancel).getVisibility());
        assertTrue(wifi.isWifiEnabled());
        assertFalse(SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED));
        assertTrue(server.getRequests().isEmpty());

        tap(R.id.achievementSigninButtonCancel);
        assertEquals(0, page());
    }

    /**
     * With the intro accepted before and a known number but no achievements yet, the bonus page
     * signs in at once and the synced achievements replace it with the summary.
     */
    @Test
    public void anAcceptedIntroWithNoAchievementsYetEndsOnTheSummary() throws Exception {
        storeTheNumberOnCellular();
        SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED).set(true);
        startScreen();

        tap(R.id.bottomBarAchievements);
        waitForTheSignInPageToGo();

        assertNull(screen.findViewById(R.id.achievementSignInContainer));
        assertEquals(6, ((ViewGroup) screen.findViewById(R.id.achievementListContainer)).getChildCount());
    }

    /**
     * A signed-in user's shares complete all three tiers during a sync on the browser page: the
     * banner tells the megabytes; the summary's data earned tells the total and its tap opens the
     * rewards list with the achievement, marking each of its actions shown.
     */
    @Test
    public void completedActionsShowTheBannerAndTheRewardsListMarksThemShown() throws Exception {
        signInBeforeTheScreen();
        startScreen();

        report("overflow_share_selected", 100);
        assertTrue(AchievementsManager.getInstance(app).updateAchievements());
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.inContextBanner).getVisibility());
        assertEquals("+400 MB earned", text(R.id.inContextBanner));

        tap(R.id.bottomBarAchievements);
        assertEquals("400 MB", text(R.id.myRewardsDataEarned));
        tap(R.id.myRewardsDataEarned);

        assertEquals(2, page());
        ViewGroup rewards = screen.findViewById(R.id.achievementRewardsView);
        assertEquals("1 reward completed: 400 MB earned", text(R.id.achievementRewardsText));
        assertEquals(2, rewards.getChildCount());
        assertEquals("Sharing", ((TextView) rewards.getChildAt(1).findViewById(R.id.bonusRewardItemText)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (Object o : AchievementsManager.getInstance(app).getAchievements(AchievementQueryFlags.ALL)) {
            for (Object a : ((Achievement) o).getActions()) {
                if (((Action) a).isShown()) {
                    shown.add(((Action) a).getActionId());
                }
            }
        }
        assertEquals(List.of("shares.1", "shares.2", "shares.3"), shown);
    }

    /**
     * Closing the screen while sign-in waits for cellular stops it: Wi-Fi is back on at once, and
     * no timeout fires later to show the closed screen's error page.
     */
    @Test
    public void closingTheScreenDuringSignInStopsItAndRestoresWifi() throws Exception {
        acceptTheIntroOnWifi();

        controller.pause().stop().destroy();
        assertTrue(wifi.isWifiEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED));
    }

    /** Over 1000 MB earned reads in gigabytes, also where the locale writes a decimal comma. */
    @Test
    public void overAThousandMegabytesReadInGigabytesAlsoInACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            signInBeforeTheScreen();
            report("overflow_share_selected", 100);
            report("web_page_url_loaded", 100);
            report("quickstart_add_url_save_selected", 100);
            assertTrue(AchievementsManager.getInstance(app).updateAchievements());
            startScreen();

            tap(R.id.bottomBarAchievements);
            assertEquals("1.2 GB", text(R.id.myRewardsDataEarned));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * A sync redraws the summary's streak segments with what it brought; once the screen is closed,
     * its summary follows the achievements no more.
     */
    @Test
    public void aSyncRedrawsTheSummaryUntilItsScreenCloses() throws Exception {
        signInBeforeTheScreen();
        startScreen();
        tap(R.id.bottomBarAchievements);
        TextView earned = screen.findViewById(R.id.myRewardsDataEarned);
        List<View> segments = new ArrayList<>();
        ViewGroup tiles = screen.findViewById(R.id.achievementListContainer);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tiles.getChildAt(i) instanceof StreakAchievementView) {
                ViewGroup streak = tiles.getChildAt(i).findViewById(R.id.achievementContainer);
                for (int j = 0; j < streak.getChildCount(); j++) {
                    segments.add(streak.getChildAt(j));
                    shadowOf(streak.getChildAt(j)).clearWasInvalidated();
                }
            }
        }
        assertEquals(3, segments.size());

        report("overflow_share_selected", 100);
        assertTrue(AchievementsManager.getInstance(app).updateAchievements());
        idle();
        assertEquals("400 MB", earned.getText().toString());
        for (View segment : segments) {
            assertTrue(shadowOf(segment).wasInvalidated());
        }

        controller.pause().stop().destroy();
        idle();
        report("web_page_url_loaded", 100);
        assertTrue(AchievementsManager.getInstance(app).updateAchievements());
        idle();
        assertEquals("400 MB", earned.getText().toString());
    }
}
