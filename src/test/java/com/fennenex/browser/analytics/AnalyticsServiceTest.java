package com.fennenex.browser.analytics;

import com.fennenex.browser.Await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    @Test
    public void storedEventsReachTheCollectorAndLeaveTheTable() throws Exception {
        try (ReplacementServer collector = new ReplacementServer(null)) {
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(collector.getBaseUrl() + "/analytics");
            AnalyticsManager manager = AnalyticsManager.getInstance(RuntimeEnvironment.getApplication());
            manager.addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_REQUEST_PRESSED.addProperty("desktop"));
            Await.until(manager::hasEventsToSend);

            Robolectric.buildService(AnalyticsService.class).create().startCommand(0, 1);
            Await.until(() -> !collector.getBatches().isEmpty());

            JSONObject batch = collector.getBatches().get(0);
            assertEquals(manager.getUid(), batch.getString("uniqueUserId"));
            assertEquals(manager.getSessionId(), batch.getString("sessionId"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), batch.getString("packageName"));
            JSONObject action = batch.getJSONArray("userActions").getJSONObject(0);
            assertEquals("overflow_request_selected", action.getString("ActionName"));
            assertEquals("GeneralUI", action.getString("ActionGroupName"));
            assertEquals("desktop", action.getJSONObject("ActionProperties").getString("request_type"));
            Await.until(() -> !manager.hasEventsToSend());
            assertFalse(manager.hasEventsToSend());
        }
    }
}
