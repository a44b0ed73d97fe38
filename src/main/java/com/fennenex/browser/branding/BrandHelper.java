/*
 * Base for a brand's configuration. Subclasses name the activity class for each screen, and this
 * class builds the Intents that start those activities, filling in the extras each screen reads.
 * It also loads the feature JSON from a raw resource and reads the device ID when phone-state
 * permission is granted. It checks that the brand's activities are declared in the manifest and
 * turns the analytics part of a push payload into one analytics event. The delegate getters return
 * null unless a brand overrides them.
 */
package com.fennenex.browser.branding;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.permissions.PermissionManager;
import com.fennenex.browser.receiver.PushNotificationReceiver;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.utils.BitmapUtils;
import com.fennenex.browser.utils.FileUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidParameterException;
import java.util.Iterator;

import org.chromium.chrome.browser.tab.Tab;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BrandHelper {
    private Context context;
    
    /**
     * Each abstract getter names the activity a brand uses for that screen; the create methods and
     * runSanityChecks both work from these.
     */
    public abstract Class getAddEditBookmarkClass();

    public abstract Class getAddEditFolderClass();
    
    public abstract Class getBookmarksClass();
    
    public abstract Class getPrivacySettingsClass();
    
    public abstract Class getSettingsClass();

    public abstract Class getBrowserClass();
    
    public abstract Class getSearchHistoryClass();
    
    public abstract Class getQuickStartAddPageClass();
    
    public abstract Class getQaSettingsClass();
    
    public abstract Class getTOSClass();
    
    public abstract Class getLauncherClass();

    public abstract Class getOnboardingClass();
    
    public BrandHelper(Context context){
        this.context = context;
    }
    
    public JSONObject getFeaturesJSON() throws IOException, JSONException {
        // Reads the brand's features file from the raw resources and parses it as JSON, passing
        // read and parse errors on to the caller.
        return FileUtils.parseJsonFile(context, R.raw.features);
    }
    
    public final Intent createAddEditBookmarkIntent(String url, String title, Bitmap favicon){
        // The outer Intent copies the one built for the activity class, so the result is an
        // explicit Intent with no extras yet.
        Intent intent = new Intent(new Intent(context, getAddEditBookmarkClass()));
        intent.putExtra("extrabookmarkurl", url);
        intent.putExtra("extrabookmarktitle", title);
        if(favicon != null){
            // The favicon extra is left out when there is none, so the receiving screen must allow
            // it to be missing.
            intent.putExtra("extrabookmarkfavicon", favicon);    
        }
        return intent;
        
    }
    
    
    public Intent createAddEditFolderIntent(boolean isAddFolder, Integer folderId){
        Intent intent = new Intent(new Intent(context, getAddEditFolderClass()));    
        
        // When adding, folderId is the parent of the new folder; when editing, it is the folder
        // being edited. isaddfolder is set in both cases.
        if (isAddFolder) {
            intent.putExtra("isaddfolder", true);
            intent.putExtra("extraparentfolder", folderId);
        } else {
            intent.putExtra("extraeditfolder", folderId);
            intent.putExtra("isaddfolder", false);
        }
        return intent;
    }
    
    public Intent createQuickStartAddPageIntent(Tab currentTab) {
        Intent intent = new Intent(context, getQuickStartAddPageClass());
        intent.putExtra("quickStartAddPage_keyUrl", currentTab.getUrl());
        
        // For a search results page the title becomes the decoded search term; for example, a term
        // of "red+shoes" gives the title "red shoes".
        if (UrlManager.getInstance(context).isSearchQuery(currentTab.getUrl())) {
            try {
                intent.putExtra("quickStartAddPage_keyTitle", URLDecoder.decode(UrlManager.getInstance(context).getSearchTerm(currentTab.getUrl()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            intent.putExtra("quickStartAddPage_keyTitle", currentTab.getTitle());
        }
        
        // The favicon is passed as a byte array rather than as a Bitmap.
        intent.putExtra("quickStartAddPage_keyFavicon", BitmapUtils.bitmapToByteArray(currentTab.getFavicon()));

        return intent;
    }
    
    /**
     * Hook with an empty default that a brand may override to act after analytics are sent.
     */
    public void onAnalyticsSent(){
        
    }
    
    public String getIMEI() {
        // Without READ_PHONE_STATE granted, an empty string is returned instead of the device ID.
        if (PermissionManager.getInstance().grantedPermissions(context)
                .contains(Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        }
        return "";
    }

    /**
     * Returns null unless a brand overrides it, so callers must handle null.
     */
    public EventReceiver getEventDelegate() {
        return null;
    }

    /**
     * Null unless overridden; DefaultViewPagerDelegate is the pass-through version that keeps the
     * default page count and takes over nothing.
     */
    public BrandedViewPagerDelegate getViewPagerDelegate() {
        return null;
    }
    
    /**
     * Final, so every brand reads its name from its own brand_name string resource.
     */
    public final String getBrand(){
        return context.getString(R.string.brand_name);
    }
    
    public Intent createQuickStartAddPageIntent(){
        return createIntent(getQuickStartAddPageClass());
    }
    
    public Intent createBookmarksIntent(){
        return createIntent(getBookmarksClass());
    }
    
    public Intent createSettingsIntent(){
        return createIntent(getSettingsClass());
    }
    
    public Intent createPrivacySettingsIntent(){
        return createIntent(getPrivacySettingsClass());
    }
    
    public Intent createBrowserIntent(){
        return createIntent(getBrowserClass());
    }
    
    public Intent createSearchHistoryIntent(){
        return createIntent(getSearchHistoryClass());
    }
    
    public Intent createQaSettingsIntent(){
        return createIntent(getQaSettingsClass());
    }
    
    public Intent createToSIntent(){
        return createIntent(getTOSClass());
    }
    
    public Intent createLauncherIntent(){
        return createIntent(getLauncherClass());
    }

    public Intent createOnboardingIntenet() {
        return createIntent(getOnboardingClass());
    }
    
    private final Intent createIntent(Class c){
        // Same copy pattern as above: an explicit Intent for class c with no extras.
        return new Intent(new Intent(context, c));
    }
    
    // throws if any of the branded activities is not declared in the manifest
    public final void runSanityChecks(){
        final PackageManager pm = context.getPackageManager();
        
        // getActivityInfo throws for an activity missing from the manifest. Any exception becomes
        // InvalidParameterException, so the first failing class stops the check.
        try {
            pm.getActivityInfo(new ComponentName(context, getAddEditBookmarkClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getAddEditFolderClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getBookmarksClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getSettingsClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getPrivacySettingsClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getQuickStartAddPageClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getSearchHistoryClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getBrowserClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getQaSettingsClass()), 0);
            pm.getActivityInfo(new ComponentName(context, getOnboardingClass()), 0);
        } catch (final Exception e) {
            throw new InvalidParameterException();
        }
    }
    
    public void handlePushNotification(final PushNotificationReceiver pushNotificationReceiver, final Context context, final Intent intent) {
        // Only intents whose "data" bundle holds a "custom" string are handled; anything else
        // returns silently.
        Bundle extras = intent.getBundleExtra("data");
        if (extras == null || extras.getString("custom") == null) {
            return;
        }
        String customData = extras.getString("custom");

        try {
            final JSONObject json = new JSONObject(customData);
            // The analytics fields sit under key "a" of the custom JSON. A missing "a" or
            // malformed JSON is caught below, and then no event is sent.
            final JSONObject analyticsJson = json.getJSONObject("a");

            final AnalyticsConstants.Analytics notificationReceived = AnalyticsConstants.Analytics.EVENT_PUSH_NOTIFICATION_RECEIVED;
            Iterator<String> iterator = analyticsJson.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                // Every value is stored as a string, so {"id":5} adds id="5" to the event.
                notificationReceived.addKeyValueProperty(key, String.valueOf(analyticsJson.get(key)));
            }

            // The properties were added to a shared enum constant, not a fresh object, so they
            // stay attached to it until addEventAndClear handles it.
            AnalyticsManager.getInstance(context).addEventAndClear(notificationReceived);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
