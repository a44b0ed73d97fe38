/*
 * Stand-in for OneSignal's push service client, its 2.x API as the app calls it (that version is
 * not served). It registers with no push service and sends nothing anywhere: init() gives this
 * install a player id, kept in the app's preferences like the tags it is sent, idsAvailable hands
 * that id on, and a run delivers the opening of a notification to the registered handler through
 * handleNotificationOpened. No notification is ever shown.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler notificationOpenedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            notificationOpenedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }

    private static final String PREFS_NAME = "OneSignal";
    private static final String KEY_PLAYER_ID = "player_id";
    private static final String KEY_TAGS = "tags";

    private static SharedPreferences prefs;
    private static NotificationOpenedHandler notificationOpenedHandler;
    private static final List<IdsAvailableHandler> idsHandlers = new ArrayList<>();

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    private static void init(Builder builder) {
        prefs = builder.context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        notificationOpenedHandler = builder.notificationOpenedHandler;
        if (prefs.getString(KEY_PLAYER_ID, null) == null) {
            prefs.edit().putString(KEY_PLAYER_ID, UUID.randomUUID().toString()).commit();
        }
        for (IdsAvailableHandler handler : idsHandlers) {
            deliverIds(handler);
        }
        idsHandlers.clear();
    }

    /** Does nothing: this stand-in shows no notification, in front of the app or otherwise. */
    public static void enableNotificationsWhenActive(boolean enable) {
    }

    /** Does nothing: this stand-in shows no notification, in front of the app or otherwise. */
    public static void enableInAppAlertNotification(boolean enable) {
    }

    public static void sendTag(String key, String value) {
        JSONObject tags = readTags();
        try {
            tags.put(key, value);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(KEY_TAGS, tags.toString()).commit();
    }

    public static void getTags(final GetTagsHandler handler) {
        final JSONObject tags = readTags();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.tagsAvailable(tags);
            }
        });
    }

    /**
     * The player id is handed on once init() has given one; there is no push registration, so the
     * registration id is null.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (prefs == null) {
            idsHandlers.add(handler);
        } else {
            deliverIds(handler);
        }
    }

    /** A notification of this app was opened: the handler registered at init hears it. */
    public static void handleNotificationOpened(String message, JSONObject additionalData, boolean isActive) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(message, additionalData, isActive);
        }
    }

    private static void deliverIds(final IdsAvailableHandler handler) {
        final String userId = prefs.getString(KEY_PLAYER_ID, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.idsAvailable(userId, null);
            }
        });
    }

    private static JSONObject readTags() {
        try {
            return new JSONObject(prefs.getString(KEY_TAGS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
