package com.fennenex.browser.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsEvent;
import com.fennenex.browser.analytics.AnalyticsManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A background push as the push service broadcasts it, to the receiver the manifest declares. */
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

    private void push(String custom) {
        Bundle data = new Bundle();
        data.putString("custom", custom);
        app.sendBroadcast(new Intent("com.onesignal.BackgroundBroadcast.RECEIVE").putExtra("data", data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List storedEvents() throws InterruptedException {
        AnalyticsManager analytics = AnalyticsManager.getInstance(app);
        long deadline = System.currentTimeMillis() + 5000;
        while (!analytics.hasEventsToSend() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        return analytics.getAllEventsFromDb();
    }

    @Test
    public void aBackgroundPushIsLoggedWithItsAnalyticsFieldsAndAMalformedOneIsIgnored() throws Exception {
        push("{\"a\": {\"Action\": ");
        push("{\"a\": {\"Action\": \"AchievementCompleted\", \"campaign\": 7}}");

        List events = storedEvents();
        assertEquals(1, events.size());
        AnalyticsEvent event = (AnalyticsEvent) events.get(0);
        assertEquals("push_notification_received", event.getEventName());
        assertEquals("{\"Action\":\"AchievementCompleted\",\"campaign\":\"7\"}",
                AnalyticsEvent.getJsonFromProperty(event.getProperties()).toString());
    }
}
