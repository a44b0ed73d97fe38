package com.fennenex.browser.config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.fennenex.browser.R;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.http.HttpManager;
import com.fennenex.browser.http.SimpleRequestListener;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class ConfigManager {

    private static ConfigManager manager;
    public static String GUID_HEADER_BID = "X-BID";
    /**
     * Six hours, that is 21,600,000 ms, between scheduled runs of ConfigService.
     */
    private static final long CONFIG_SERVICE_REPEAT_TIME = TimeUnit.MILLISECONDS.convert(6, TimeUnit.HOURS);
    Context context;

    /**
     * Lazily creates the single instance; later calls ignore their context argument.
     */
    public static ConfigManager getInstance(Context context) {
        if (manager == null) {
            manager = new ConfigManager(context);
        }
        return manager;
    }

    private ConfigManager(Context context) {
        this.context = context;
    }

    public void startConfigService() {
        context.startService(new Intent(context, ConfigService.class));
    }

    /**
     * Schedules ConfigService to start now and about every six hours after that; RTC alarms do not
     * wake a sleeping device and fire when it next wakes. Request code 1 with FLAG_UPDATE_CURRENT
     * makes repeated calls reuse the same PendingIntent, so a new call replaces the alarm instead
     * of adding a second one.
     */
    public void queueConfigService() {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, ConfigService.class);
        final PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(), CONFIG_SERVICE_REPEAT_TIME, pendingIntent);
    }


    public boolean changeEndpoint(String endPoint) {
        boolean shouldLoadUrl = false;
        if (endPoint.toLowerCase().equals(ConfigConstants.US_ENDPOINT)) {
            shouldLoadUrl = true;
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_LOCAL).set("us");
            // Passing null means no service is stopped after this refetch. getLocale passes only
            // "us" through, so a stored "kz" makes the URL use the resource locale.
            fetchEndpoints(null);
        } else if (endPoint.toLowerCase().equals(ConfigConstants.KZ_ENDPOINT)) {
            shouldLoadUrl = true;
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_LOCAL).set("kz");
            fetchEndpoints(null);
        } else if (endPoint.toLowerCase().contains(ConfigConstants.CUSTOM_URL)) {
            shouldLoadUrl = true;
            try {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
                sanitizer.setAllowUnregisteredParamaters(true);
                sanitizer.parseUrl(endPoint);
                // default=true, in any case, resets the stored location to 0,0. Otherwise both lat
                // and lng are needed; for example, ...?lat=1.5&lng=-2.25 stores 1.5f and -2.25f.
                if (sanitizer.hasParameter("default") && sanitizer.getValue("default").toLowerCase().equals("true")) {
                    SettingsManager.getInstance().getSetting(SettingDefinition.EASTER_EGG_LAT).set(0f);
                    SettingsManager.getInstance().getSetting(SettingDefinition.EASTER_EGG_LON).set(0f);
                } else {
                    if (sanitizer.hasParameter("lat") && sanitizer.hasParameter("lng")) {
                        String lat = sanitizer.getValue("lat");
                        String lng = sanitizer.getValue("lng");
                        SettingsManager.getInstance().getSetting(SettingDefinition.EASTER_EGG_LAT).set(Float.valueOf(lat));
                        SettingsManager.getInstance().getSetting(SettingDefinition.EASTER_EGG_LON).set(Float.valueOf(lng));
                    }
                }
            } catch (Exception e) {

            }

        }
        return shouldLoadUrl;
    }

    /**
     * Sends a GET to the URL built from the current environment and locale; a given service is
     * stopped only after the whole response has been parsed and stored.
     */
    public void fetchEndpoints(final ConfigService service) {
        HttpManager.getInstance().performGetRequest(ConfigConstants.getEndpointUrl(), new SimpleRequestListener() {

            @Override
            public void onResponse(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // Keys are copied in order with get, which throws JSONException for a missing
                    // key. Earlier writes then stay, while the remaining keys, the MSISDN check
                    // and stopSelf are skipped.
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_SEARCH).set(jsonObject.get(ConfigConstants.JSON_KEY_SEARCH));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ASGS).set(jsonObject.get(ConfigConstants.JSON_KEY_ASGS));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(jsonObject.get(ConfigConstants.JSON_KEY_ANALYTICS));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_CARRIER_ID).set(jsonObject.get(ConfigConstants.JSON_KEY_CARRIER_ID));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_HOMEPAGE).set(jsonObject.get(ConfigConstants.JSON_KEY_HOMEPAGE));
                    SettingsManager.getInstance().getSetting(SettingDefinition.GUID_HEADER_REGEX).set(jsonObject.get(ConfigConstants.JSON_KEY_BID_REGEX));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ACHIEVEMENTS).set(jsonObject.get(ConfigConstants.JSON_KEY_BID_BONUS));
                    SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_QUERY_PARAM).set(jsonObject.get(ConfigConstants.JSON_KEY_QUERY_PARAM));
                    MSISDNHelper.checkAndStoreMSISDN(context);
                    if (service != null) service.stopSelf();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public boolean getIsDebuggable() {
        return context.getResources().getBoolean(R.bool.is_debug);
    }
}
