/*
 * Reports which app handles plain web links and whether this app is installed as a system app.
 * getDefaultBrowser also stores the result in settings and logs an analytics event, but only when
 * the result differs from the stored value. Repeated calls with an unchanged default therefore log
 * nothing.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

public class AnalyticsUtils {

    public static String getDefaultBrowser(Context context) {
        // A bare http URI is resolved using MATCH_DEFAULT_ONLY. When no default browser is chosen,
        // the system chooser resolves instead, and its package is "android", which is reported as
        // "None".
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        final ResolveInfo ri = context.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName;

        if (ri.activityInfo.packageName.toLowerCase().equals("android")) {
            packageName = "None";
        } else {
            packageName = ri.activityInfo.packageName;
        }

        // Comparing with the stored value keeps the setting write and the event to one per change
        // of default browser.
        if (!packageName.equals(SettingsManager.getInstance().readString(SettingDefinition.DEFAULT_BROWSER))) {
            SettingsManager.getInstance().getSetting(SettingDefinition.DEFAULT_BROWSER).set(packageName);
            AnalyticsManager.getInstance(context)
                    .addEvent(AnalyticsConstants.Analytics.EVENT_CHECK_DEFAULT_BROWSER.addProperty(packageName));
        }

        return packageName;
    }

    public static boolean checkSystemApp(Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            // Looks up this app's own package info and tests the system flag bit. A runtime error
            // or a missing package gives false.
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (RuntimeException e) {
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
