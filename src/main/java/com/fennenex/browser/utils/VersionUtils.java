/*
 * Reads the app's version information from integer and boolean resources.
 */
package com.fennenex.browser.utils;

import android.content.res.Resources;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;

public class VersionUtils {

    public static int getVersionCode() {
        return NtentBaseApplication.getAppContext().getResources().getInteger(R.integer.version_code);
    }

    public static String getVersion() {
        Resources res = NtentBaseApplication.getAppContext().getResources();
        int version_major = res.getInteger(R.integer.version_major);
        int version_minor = res.getInteger(R.integer.version_minor);
        int version_hotfix = res.getInteger(R.integer.version_hotfix);
        int version_build = res.getInteger(R.integer.version_build);
        return version_major + "." + version_minor + "." + version_hotfix + "." + version_build;
    }

    /**
     * Reads the is_debug boolean resource through ApplicationHelper instead of
     * NtentBaseApplication.
     */
    public static boolean isDeveloperBuild() {
        return ApplicationHelper.getBaseApplication().getResources().getBoolean(R.bool.is_debug);
    }
}
