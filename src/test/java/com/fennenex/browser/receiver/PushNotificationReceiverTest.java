/*
 * Sends push broadcasts with different custom payloads and checks what the receiver logs to
 * analytics and whether it starts AchievementSyncService. push wraps the payload in a Bundle under
 * data and idles the main looper so the receiver runs. storedProperties then polls the analytics
 * database, because the events reach it asynchronously, and turns each event's properties into
 * JSON text. Singletons are reset before and after each test so the analytics manager belongs to
 * this test's application.
 */
package com.fennenex.browser.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsEvent;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.AchievementSyncService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A background push as the push service broadcasts it, to the receiver the manifest declares,
 * handled by the brand application's helper.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void dropSingletons() throws Exception {
        Singletons.reset();
    }

    /**
     * The payload goes in as a string under custom; null and malformed JSON are sent the same way.
     */
    private void push(String custom) {
        Bundle data = new Bundle();
        data.putString("custom", custom);
        app.sendBroadcast(new Intent("com.onesignal.BackgroundBroadcast.RECEIVE").putExtra("data", data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored events' properties, once there are as many as expected. */
    private List<String> storedProperties(int expected) throws Exception {
        AnalyticsManager analytics = AnalyticsManager.getInstance(app);
        long deadline = System.currentTimeMillis() + 5000;
        // Waits up to 5 s for at least the expected number of rows. After that it reads whatever
        // is there, and the caller's comparison fails if rows are missing.
        while (analytics.getAllEventsFromDb().size() < expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        List<String> properties = new ArrayList<>();
        for (Object o : analytics.getAllEventsFromDb()) {
            AnalyticsEvent event = (AnalyticsEvent) o;
            // Every stored event must be a push receipt.
            assertEquals("push_notification_received", event.getEventName());
            properties.add(AnalyticsEvent.getJsonFromProperty(event.getProperties()).toString());
        }
        return properties;
    }

    @Test
    public void aPushIsLoggedAndOnlyAnAchievementCompletedOneStartsTheSync() throws Exception {
        // A missing payload and malformed JSON store nothing. The campaign payload stores one
        // event, with its value turned into the string 7.
        push(null);
        push("{\"a\": {\"Action\": ");
        push("{\"a\": {\"campaign\": 7}}");
        assertEquals(List.of("{\"campaign\":\"7\"}"), storedProperties(1));
        // This payload has no Action field, so no service is started.
        assertNull(shadowOf(app).getNextStartedService());

        // Action AchievementCompleted logs the event as well and starts AchievementSyncService.
        push("{\"a\": {\"Action\": \"AchievementCompleted\", \"campaign\": 8}}");
        assertEquals(List.of("{\"campaign\":\"7\"}", "{\"Action\":\"AchievementCompleted\",\"campaign\":\"8\"}"),
                storedProperties(2));
        assertEquals(AchievementSyncService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
