/*
 * Builds the JSON request body that AchievementsManager posts when asking the server for
 * achievement updates. It gathers the MSISDN, the brand name, the stored as-of time and two
 * analytics identifiers, and puts each under a fixed key.
 */
package com.fennenex.browser.bonus.achievements;

import android.content.Context;

import java.util.Locale;

import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AchievementsWriter {
    /**
     * Key names of the request body; carrierId is filled with the value from
     * MSISDNHelper.getMSISDN.
     */
    private static final String REQUEST_BODY_CARRIER_ID = "carrierId";
    private static final String REQUEST_BODY_MODIFIED_SINCE_DATE = "modifiedSinceDt";
    private static final String REQUEST_BODY_CARRIER_NAME = "carrierName";
    private static final String REQUEST_BODY_UNIQUE_USER_ID = "uniqueUserId";
    private static final String REQUEST_BODY_SESSION_ID = "sessionId";
    
    /**
     * Builds the body of the request message to send to the server to get achievement data updates
     */
    static JSONObject createAchievementsBody(Context context) {
            // Trimmed and lowercased with Locale.ROOT, so the value does not depend on the device
            // locale; " Brand " becomes "brand".
            String carName = ApplicationHelper.getBrandHelper().getBrand().trim().toLowerCase(Locale.ROOT);
            String carId = MSISDNHelper.getMSISDN(context);
            // Sent as modifiedSinceDt; it is the asOfTime value AchievementsManager saved after
            // the previous successful sync.
            long modDate = SettingsManager.getInstance().readLong(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME);
            String sesId = AnalyticsManager.getInstance(context).getSessionId();
            String uniId = AnalyticsManager.getInstance(context).getUid();
            JSONObject body = new JSONObject();
            // All keys are constants; if a JSONException occurs, the fields put so far remain and
            // the body is still returned.
            try {
                body.put(REQUEST_BODY_CARRIER_ID, carId);
                body.put(REQUEST_BODY_MODIFIED_SINCE_DATE, modDate);
                body.put(REQUEST_BODY_CARRIER_NAME, carName);
                body.put(REQUEST_BODY_UNIQUE_USER_ID, uniId);
                body.put(REQUEST_BODY_SESSION_ID, sesId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return body;
        }
}
