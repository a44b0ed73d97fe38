/*
 * Robolectric tests of the analytics path: AnalyticsManager stores events on its pool, and a
 * started AnalyticsService posts them to the analytics endpoint setting, which here points at a
 * local ReplacementServer that records each posted batch as JSON. Each test swaps in the counting
 * pool first and drops the singletons afterwards, so that tests can wait on pool work and no
 * manager outlives its test's application.
 */
package com.fennenex.browser.analytics;

import com.fennenex.browser.Await;
import com.fennenex.browser.BackgroundWork;
import com.fennenex.browser.Singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    /**
     * Must run before the manager is made, so that its background work goes through the counting
     * pool that waitForPool watches.
     */
    @Before
    public void countPoolWork() throws Exception {
        BackgroundWork.countPoolWork();
    }

    @After
    public void dropSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void storedEventsReachTheCollectorAndLeaveTheTable() throws Exception {
        try (ReplacementServer collector = new ReplacementServer(null)) {
            // The endpoint is set before the service starts so that the send reaches this
            // collector.
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(collector.getBaseUrl() + "/analytics");
            AnalyticsManager manager = AnalyticsManager.getInstance(RuntimeEnvironment.getApplication());
            manager.addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_REQUEST_PRESSED.addProperty("desktop"));
            // The event is stored off the calling thread; waiting keeps the service from starting
            // on an empty table.
            Await.until(manager::hasEventsToSend);

            Robolectric.buildService(AnalyticsService.class).create().startCommand(0, 1);
            Await.until(() -> !collector.getBatches().isEmpty());

            JSONObject batch = collector.getBatches().get(0);
            // The batch carries the manager's user and session ids, and addProperty("desktop")
            // comes back as the request_type action property.
            assertEquals(manager.getUid(), batch.getString("uniqueUserId"));
            assertEquals(manager.getSessionId(), batch.getString("sessionId"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), batch.getString("packageName"));
            JSONObject action = batch.getJSONArray("userActions").getJSONObject(0);
            assertEquals("overflow_request_selected", action.getString("ActionName"));
            assertEquals("GeneralUI", action.getString("ActionGroupName"));
            assertEquals("desktop", action.getJSONObject("ActionProperties").getString("request_type"));
            // Removal from the table can follow the delivery, so it is awaited too.
            Await.until(() -> !manager.hasEventsToSend());
            assertFalse(manager.hasEventsToSend());
        }
    }

    /** A send that can't reach the collector keeps its events, and the next send delivers them. */
    @Test
    public void eventsOfAFailedSendAreKeptForTheNext() throws Exception {
        AnalyticsManager manager = AnalyticsManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_REQUEST_PRESSED.addProperty("desktop"));
        Await.until(manager::hasEventsToSend);
        // Opening and then closing a server leaves a URL where nothing listens, so the send fails
        // to connect.
        ReplacementServer gone = new ReplacementServer(null);
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(gone.getBaseUrl() + "/analytics");
        gone.close();

        ServiceController<AnalyticsService> failed = Robolectric.buildService(AnalyticsService.class).create().startCommand(0, 1);
        // After the service stops itself, waitForPool lets the failed send's pool work finish
        // before the events are checked.
        Await.until(() -> shadowOf(failed.get()).isStoppedBySelf());
        BackgroundWork.waitForPool();
        assertTrue(manager.hasEventsToSend());

        try (ReplacementServer collector = new ReplacementServer(null)) {
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(collector.getBaseUrl() + "/analytics");
            Robolectric.buildService(AnalyticsService.class).create().startCommand(0, 2);
            Await.until(() -> !collector.getBatches().isEmpty());
            assertEquals("overflow_request_selected",
                    collector.getBatches().get(0).getJSONArray("userActions").getJSONObject(0).getString("ActionName"));
        }
    }

    /** A data count above the int range, such as 3 GB, is read back whole. */
    @Test
    public void aDataCountAboveTheIntRangeIsReadBackWhole() {
        AnalyticsDbHelper db = new AnalyticsDbHelper(RuntimeEnvironment.getApplication());
        // 3000000000 is above Integer.MAX_VALUE, 2147483647; kept as an int it would wrap to
        // -1294967296.
        db.addToDataUsedTable(1000L, 3000000000L);
        assertEquals(3000000000L, ((DataUsed) db.getAllDataUsedRecords().get(0)).getDataUsed());
    }
}
