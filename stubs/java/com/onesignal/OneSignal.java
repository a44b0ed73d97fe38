/*
 * Stand-in for OneSignal's push SDK (2.x API), which is not served: only the calls the app makes.
 * It keeps the open handler and the tags it is given, and hands out one player id per process.
 * It sends nothing anywhere.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;

        Builder(Context context) {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = openedHandler;
        }
    }

    private static final String PLAYER_ID = UUID.randomUUID().toString();
    private static final Map<String, String> tags = new HashMap<>();
    static NotificationOpenedHandler notificationOpenedHandler;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void enableNotificationsWhenActive(boolean enable) {
    }

    public static void enableInAppAlertNotification(boolean enable) {
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /** No push registration happens here, so there is no registration id. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        handler.idsAvailable(PLAYER_ID, null);
    }
}
