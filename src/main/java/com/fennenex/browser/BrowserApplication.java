/*
 * Supplies the branded application class. onCreate builds a BrandHelper whose overrides map each
 * screen role to a concrete activity class and turn incoming push notifications into analytics
 * events. It then hands off to the shared base start-up. The helper must exist before
 * super.onCreate runs, because the base onCreate runs the brand sanity checks through
 * ApplicationHelper, and getBrandHelper returns whatever the field holds at that moment.
 */
package com.fennenex.browser;

import android.content.Context;
import android.content.Intent;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.branding.BrandHelper;
import com.fennenex.browser.receiver.PushNotificationReceiver;
import com.fennenex.browser.ui.activity.AddEditBookmarkActivity;
import com.fennenex.browser.ui.activity.AddEditFolderActivity;
import com.fennenex.browser.ui.activity.BookmarksActivity;
import com.fennenex.browser.ui.activity.BrowserActivity;
import com.fennenex.browser.ui.activity.LaunchActivity;
import com.fennenex.browser.ui.activity.OnboardingActivity;
import com.fennenex.browser.ui.activity.PrivacySettingsActivity;
import com.fennenex.browser.ui.activity.QaSettings;
import com.fennenex.browser.ui.activity.QuickStartAddPageActivity;
import com.fennenex.browser.ui.activity.SearchHistoryActivity;
import com.fennenex.browser.ui.activity.SettingsActivity;
import com.fennenex.browser.ui.activity.TermsActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Application class that has relevant Ntent classes.
 *
 */
public class BrowserApplication extends NtentBaseApplication {

    private final String BRAND_NAME = "Ntent";
    private BrandHelper brandHelper;

    @Override
    public void onCreate() {

        // Anonymous subclass in which each get...Class method returns the activity to launch for
        // that role, so changing a screen means changing only its return value here.
        brandHelper = new BrandHelper(this) {
            @Override
            public Class getAddEditBookmarkClass() {
                return AddEditBookmarkActivity.class;
            }

            @Override
            public Class getAddEditFolderClass() {
                return AddEditFolderActivity.class;
            }

            @Override
            public Class getBookmarksClass() {
                return BookmarksActivity.class;
            }

            @Override
            public Class getSettingsClass() {
                return SettingsActivity.class;
            }

            @Override
            public Class getPrivacySettingsClass() {
                return PrivacySettingsActivity.class;
            }

            @Override
            public Class getQuickStartAddPageClass() {
                return QuickStartAddPageActivity.class;
            }

            @Override
            public Class getSearchHistoryClass() {
                return SearchHistoryActivity.class;
            }

            @Override
            public Class getBrowserClass() {
                return BrowserActivity.class;
            }

            @Override
            public Class getQaSettingsClass() {
                return QaSettings.class;
            }

            @Override
            public Class getTOSClass() {
                return TermsActivity.class;
            }

            @Override
            public Class getLauncherClass() {
                return LaunchActivity.class;
            }

            @Override
            public Class getOnboardingClass() {
                return OnboardingActivity.class;
            }

            @Override
            public void handlePushNotification(PushNotificationReceiver pushNotificationReceiver, Context context, Intent intent) {
                // Returns early when the intent has no "data" bundle or the bundle has no "custom"
                // string, so notifications without that payload record nothing.
                if (intent.getBundleExtra("data") == null || intent.getBundleExtra("data").getString("custom") == null) {
                    return;
                }
                String jsonA = intent.getBundleExtra("data").getString("custom");
                try {
                    // Only the nested object under key "a" is read; if it is missing or the text
                    // is not valid JSON, a JSONException goes to the catch below and no event is
                    // sent.
                    JSONObject json = new JSONObject(jsonA).getJSONObject("a");
                    AnalyticsConstants.Analytics analyticsInfo = AnalyticsConstants.Analytics.EVENT_PUSH_NOTIFICATION_RECEIVED;
                    // Each entry becomes one property, its value converted with String.valueOf.
                    // For custom text {"a":{"id":7,"src":"x"}} the event gets id=7 and src=x.
                    // Properties are appended to the shared enum constant, not to a fresh object.
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        analyticsInfo.addKeyValueProperty(key, String.valueOf(json.get(key)));
                    }
                    // Hands the filled event to the analytics singleton through addEventAndClear.
                    AnalyticsManager.getInstance(context).addEventAndClear(analyticsInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        // Runs last so that brandHelper is already set when the base start-up uses it.
        super.onCreate();
    }

    @Override
    public BrandHelper getBrandHelper() {
        return brandHelper;
    }

}
