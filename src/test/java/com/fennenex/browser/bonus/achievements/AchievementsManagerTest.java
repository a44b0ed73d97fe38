/*
 * Checks that an achievement sync fetches achievements for the stored phone number, stores them
 * and notifies observers. A local ReplacementServer answers both the carrier number lookup and the
 * achievements endpoint. setUp resets the singletons, points the two endpoint settings at the
 * server and registers an observer that records each notification; tearDown unregisters it and
 * closes the server. Tests first store a number over a cellular-only connection, then run
 * AchievementSyncService and wait until it stops itself. Results are compared through a text dump
 * of each achievement and its actions.
 */
package com.fennenex.browser.bonus.achievements;

import com.fennenex.browser.Await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennenex.browser.Singletons;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AchievementsManagerTest {

    private static final String MSISDN = "77012345678";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> notifiedNumbers = new ArrayList<>();
    private final List<List> notified = new ArrayList<>();
    /**
     * Records each notification in order, keeping the number and the list handed over, so tests
     * can count calls and compare contents.
     */
    private final AchievementsManager.AchievementObserver observer = (msisdn, achievements) -> {
        notifiedNumbers.add(msisdn);
        notified.add(achievements);
    };
    private ReplacementServer server;
    private AchievementsManager manager;

    @Before
    public void setUp() throws Exception {
        // Resets the singletons before the manager is created, so getInstance below builds one on
        // this test's application and settings.
        Singletons.reset();
        server = new ReplacementServer(MSISDN);
        SettingsManager settings = SettingsManager.getInstance();
        // Both endpoints point at the same server: the number lookup goes under /msisdn and the
        // achievement calls go under /bonus/prd.
        settings.getSetting(SettingDefinition.END_POINT_CARRIER_ID).set(server.getBaseUrl() + "/msisdn");
        settings.getSetting(SettingDefinition.END_POINT_ACHIEVEMENTS).set(server.getBaseUrl() + "/bonus/prd");
        manager = AchievementsManager.getInstance(app);
        manager.registerObserver(observer);
    }

    @After
    public void tearDown() throws Exception {
        manager.unregisterAll();
        server.close();
    }

    /** The number comes the app's way: on cellular only, from the carrier's header. */
    private void storePhoneNumber() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is down and mobile is up, because the number is only looked up on cellular.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MSISDNHelper.checkAndStoreMSISDN(app);
        // The lookup finishes on another thread. Waiting here keeps the sync from starting before
        // a number is stored.
        Await.until(() -> MSISDNHelper.hasMSISDN(app));
    }

    /** A sync as the push path starts it: AchievementSyncService, which stops itself when done. */
    private void sync() throws Exception {
        // startCommand(0, 1) passes no flags and start id 1. The test then waits until the service
        // stops itself instead of assuming the work is done when the call returns.
        AchievementSyncService service = Robolectric.buildService(AchievementSyncService.class).create().startCommand(0, 1).get();
        Await.until(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Flattens the achievements into one line each, with every action written as [id
     * count/threshold awardMB min-max]. Two lists can then be compared by content without relying
     * on equals.
     */
    private static String describe(List achievements) {
        StringBuilder text = new StringBuilder();
        for (Object o : achievements) {
            Achievement achievement = (Achievement) o;
            text.append(achievement.getAchievementId()).append(' ').append(achievement.getAchievementType())
                    .append(' ').append(achievement.getImageType()).append(' ').append(achievement.getEndTime());
            for (Object a : achievement.getActions()) {
                Action action = (Action) a;
                text.append(" [").append(action.getActionId()).append(' ').append(action.getCurrentCount()).append('/')
                        .append(action.getNextThreshold()).append(' ').append(action.getAwardMb()).append("MB ")
                        .append(action.getRangeMin()).append('-').append(action.getRangeMax()).append(']');
            }
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    public void aSyncStoresWhatTheServerAnsweredAndTellsTheObservers() throws Exception {
        storePhoneNumber();
        sync();

        // Exactly one notification arrives, for the stored number.
        assertEquals(List.of(MSISDN), notifiedNumbers);
        List stored = manager.getAchievements(AchievementQueryFlags.ALL);
        // Six achievements are stored, the first with three actions. The dump of what the observer
        // received matches the dump of what was stored.
        assertEquals(6, stored.size());
        assertEquals(3, ((Achievement) stored.get(0)).getActions().size());
        assertEquals(describe(notified.get(0)), describe(stored));
        assertEquals("en", SettingsManager.getInstance().readString(SettingDefinition.ACHIEVEMENTS_DEFAULT_LANG));
        assertTrue(SettingsManager.getInstance().readLong(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME) > 0);
        // Nothing is earned yet after a sync with this server's answer.
        assertEquals(0, manager.getTotalDataEarned());
    }

    @Test
    public void aSecondSyncWithNothingNewChangesNothing() throws Exception {
        storePhoneNumber();
        sync();
        String before = describe(manager.getAchievements(AchievementQueryFlags.ALL));
        long asOf = SettingsManager.getInstance().readLong(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME);

        sync();

        // The second sync still posts to the server, making two POSTs in all. It brings no second
        // notification and leaves both the stored list and the as-of time unchanged.
        assertEquals(2, server.getRequests().stream().filter(r -> r.equals("POST /bonus/prd")).count());
        assertEquals(1, notified.size());
        assertEquals(before, describe(manager.getAchievements(AchievementQueryFlags.ALL)));
        assertEquals(asOf, (long) SettingsManager.getInstance().readLong(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME));
    }

    @Test
    public void withoutAPhoneNumberNothingIsAsked() throws Exception {
        // No storePhoneNumber call here, so the sync finds no number. The server then sees no
        // request at all, not even the number lookup.
        sync();

        assertFalse(MSISDNHelper.hasMSISDN(app));
        assertEquals(List.of(), server.getRequests());
        assertTrue(notified.isEmpty());
    }
}
