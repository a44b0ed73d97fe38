package com.fennenex.browser.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void anAddedEventIsStoredWithItsPropertiesAndDeletedAfterSending() throws Exception {
        AnalyticsManager manager = AnalyticsManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addEvent(AnalyticsConstants.Analytics.EVENT_QUICKNAV_SELECTED.addProperty("3"));
        long deadline = System.currentTimeMillis() + 5000;
        while (!manager.hasEventsToSend() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        List events = manager.getAllEventsFromDb();
        assertEquals(1, events.size());
        AnalyticsEvent event = (AnalyticsEvent) events.get(0);
        assertEquals("ntent_quicknav_selected", event.getEventName());
        assertEquals("GeneralUI", event.getGroupName());
        assertEquals("position=3", event.getProperties().get(0).toString());

        manager.deleteAllEvents();
        deadline = System.currentTimeMillis() + 5000;
        while (manager.hasEventsToSend() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(manager.getAllEventsFromDb().isEmpty());
    }
}
