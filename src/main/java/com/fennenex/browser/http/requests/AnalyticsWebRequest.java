/*
 * Builds one JSON body from a list of analytics events plus the device, carrier and session values
 * captured at construction, and posts it with fixed headers to the endpoint read from settings.
 * The constructor only stores values. execute() stamps the batch time via getTimestamp(), fills
 * the top-level keys, turns each event into a nested object under userActions, posts, and maps the
 * HTTP status to a boolean. Each execute() call rebuilds the body from scratch.
 */
package com.fennenex.browser.http.requests;

import android.os.Build;
import android.util.Log;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.analytics.AnalyticsEvent;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.http.BaseWebContext;
import com.fennenex.browser.http.BaseWebResponse;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.StrUtil;
import com.fennenex.browser.utils.VersionUtils;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a batch of analytics events, together with device and session details, to the analytics endpoint.
 */
public class AnalyticsWebRequest extends BaseWebContext {

    private final String TAG = "AnalyticsWebRequest";
    /**
     * Set only by getTimestamp() and null until it runs, so execute() calls it before reading this
     * field.
     */
    private GregorianCalendar mCurrentTime;
    // In minutes
    private int mUtcOffsetMinutes = 0;
    /**
     * Top-level keys of the posted JSON body. The keys from ActionGroupName through ActionDateUtc
     * are used inside each userActions entry instead.
     */
    private final String JSON_KEY_BATCH_DATE = "batchDateUtc";
    private final String JSON_KEY_BATCH_TIME_ZONE = "timeZoneOffset";
    private final String JSON_KEY_OS_LANGUAGE = "osLanguage";
    private final String JSON_KEY_APP_ID = "packageName";
    private final String JSON_KEY_SESSION_ID = "sessionId";
    private final String JSON_KEY_UNIQUE_USER_ID = "uniqueUserId";
    private final String JSON_KEY_USER_ACTIONS = "userActions";
    private final String JSON_ACTION_GROUP_NAME = "ActionGroupName";
    private final String JSON_ACTION_NAME = "ActionName";
    private final String JSON_ACTION_PROPERTIES = "ActionProperties";
    private final String JSON_ACTION_DATE = "ActionDateUtc";
    private final String JSON_CARRIER_ID = "CarrierID";
    private final String JSON_DEVICE_ID = "DeviceID";
    private final String JSON_MAKE = "Make";
    private final String JSON_MODEL = "Model";
    private final String JSON_CARRIER_NAME = "CarrierName";
    private final String JSON_ONE_SIGNAL_PLAYER_ID = "onesignalPlayerId";
    private final String JSON_DEFAULT_BROWSER = "defaultBrowser";
    private final String JSON_IS_SYSTEM_APK = "isSystemApk";
    private final String JSON_APP_VERSION = "BrowserVersion";
    private final String JSON_IMEI = "Imei";

    public static JSONObject getBody() {
        return null;
    }

    /**
     * Only stores the values; nothing is read from settings or the network until execute(). The
     * events list is kept by reference, so later changes to that list show up in the body.
     */
    public AnalyticsWebRequest(final List events, final String userId, final String packageName, final String sessionId,
                               final String userAgentString, final String deviceId, final String carrierId,
                               final String carrierName, final String onesignalPlayerId, final String defaultBrowser,
                               final boolean isSystemApk, final String mImei) {
        mEvents = events;
        mPackageName = packageName;
        mSessionId = sessionId;
        mUserAgent = userAgentString;
        mUserId = userId;
        mDeviceId = deviceId;
        // A carrier id for which StrUtil.safeEmpty returns true is stored as an empty string
        // rather than passed through as given.
        mCarrierID = StrUtil.safeEmpty(carrierId) ? "" : carrierId;
        mCarrierName = carrierName;
        mOneSignalPlayerId = onesignalPlayerId;
        mDefaultBrowser = defaultBrowser;
        // Kept as the string "true" or "false", which is how it appears in the body.
        mIsSystemApk = String.valueOf(isSystemApk);
        this.mImei = mImei;
    }

    public void getTimestamp() {
        mCurrentTime = new GregorianCalendar();
        // The raw offset is in milliseconds and leaves out any daylight-saving shift. For UTC+2 it
        // is 7,200,000; negated and divided by 1000 and then 60 it becomes -120, so the stored
        // value is the minutes to add to local time to reach UTC.
        mUtcOffsetMinutes = TimeZone.getDefault().getRawOffset();
        mUtcOffsetMinutes = -mUtcOffsetMinutes;
        mUtcOffsetMinutes = (int) (((mUtcOffsetMinutes / 1000.0) / 60.0));

    }

    /**
     * Returns true only when the collector answered the post with a success code.
     */
    public boolean execute() {
        //Get the URL for the service.
        String value = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_ANALYTICS);

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", mUserAgent);
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Access-Control-Allow-Headers", "Content-Type");
        headers.put("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");

        JSONObject requestParams = new JSONObject();
        // Must run before the body is filled, since the next two puts read the time fields it
        // sets; each execute() call restamps them.
        getTimestamp();
        try {
            // Epoch milliseconds, sent as a decimal string.
            requestParams.put(JSON_KEY_BATCH_DATE, String.valueOf(mCurrentTime.getTimeInMillis()));
            requestParams.put(JSON_KEY_BATCH_TIME_ZONE, String.valueOf(mUtcOffsetMinutes));
            requestParams.put(JSON_KEY_OS_LANGUAGE, Locale.getDefault().toString());
            requestParams.put(JSON_KEY_UNIQUE_USER_ID, mUserId);
            requestParams.put(JSON_KEY_APP_ID, mPackageName);
            requestParams.put(JSON_KEY_SESSION_ID, mSessionId);
            requestParams.put(JSON_CARRIER_ID, mCarrierID);
            requestParams.put(JSON_DEVICE_ID, mDeviceId);
            requestParams.put(JSON_MAKE, Build.MANUFACTURER);
            requestParams.put(JSON_MODEL, Build.MODEL);
            requestParams.put(JSON_CARRIER_NAME, mCarrierName);
            requestParams.put(JSON_ONE_SIGNAL_PLAYER_ID, mOneSignalPlayerId);
            requestParams.put(JSON_DEFAULT_BROWSER, mDefaultBrowser);
            requestParams.put(JSON_IS_SYSTEM_APK, mIsSystemApk);
            requestParams.put(JSON_APP_VERSION, VersionUtils.getVersion());
            requestParams.put(JSON_IMEI, mImei);

            JSONArray events = new JSONArray();
            // Each element is cast to AnalyticsEvent. Any other type throws ClassCastException,
            // which the JSONException handler does not catch, so it leaves execute() and surfaces
            // through the FutureTask's get().
            for (Object obj : mEvents) {
                JSONObject event = new JSONObject();
                AnalyticsEvent tempEvent = (AnalyticsEvent) obj;

                event.put(JSON_ACTION_NAME, tempEvent.getEventName());
                event.put(JSON_ACTION_GROUP_NAME, tempEvent.getGroupName());
                event.put(JSON_ACTION_PROPERTIES, AnalyticsEvent.getJsonFromProperty(tempEvent.getProperties()));
                event.put(JSON_ACTION_DATE, String.valueOf(tempEvent.getTimeStamp()));

                events.put(event);
            }

            Log.d(TAG, events.toString());
            // An empty event list still posts, with an empty userActions array.
            requestParams.put(JSON_KEY_USER_ACTIONS, events);

            // The post happens only after the whole body has been built. If any put throws a
            // JSONException, nothing is sent, the error is only printed, and false is returned.
            BaseWebResponse webResponse = httpPost(value, requestParams, headers);
            // Status is logged only when the config marks the build as debuggable, whereas the
            // event array above is always logged.
            if (ConfigManager.getInstance(NtentBaseApplication.getAppContext()).getIsDebuggable()) {
                Log.d(TAG, "Response message:" + webResponse.getResponseMessage() + " Response code:" + webResponse.getResponseCode());
            }
            // Any status below 300 counts as accepted, so 200 or 204 yields true and 302 or 500
            // yields false.
            return webResponse != null && webResponse.getResponseCode() < 300;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private String mUserId;
    private String mDeviceId;
    private String mCarrierID;
    private String mCarrierName;
    private String mOneSignalPlayerId;
    private String mDefaultBrowser;
    private String mIsSystemApk;
    private String mImei;
    private List mEvents;
    private String mPackageName;
    private String mSessionId;
    private String mUserAgent;
}
