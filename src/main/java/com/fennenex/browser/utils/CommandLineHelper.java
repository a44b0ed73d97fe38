/*
 * Builds the browser engine's command-line arguments, whose main entry is a user-agent switch. A
 * desktop or a mobile user agent is chosen from the desktop-site setting. init must be called
 * before the mobile agent is built, because the tablet check uses the static context.
 * ApplicationHelper must already hold the application for the brand lookup.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.os.Build;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.Locale;

import org.chromium.ui.base.DeviceFormFactor;

public final class CommandLineHelper {

    /**
     * The only placeholder is filled with the app version.
     */
    private static final String USER_AGENT_STRING_DESKTOP = "Mozilla/5.0 X11 (Linux x86_64) AppleWebKit/537.36 KHTML, like Gecko NTENTBrowser/%s Safari/537.36";
    /**
     * The placeholders are filled in this order: OS release, device model, build id, app version,
     * brand, and the mobile token.
     */
    private static final String USER_AGENT_STRING_MOBILE = "Mozilla/5.0 (Android %s; %s Build/%s) AppleWebKit/537.36 (KHTML, like Gecko) NTENTBrowser/%s (%s) %s Safari/537.36";
    private static final String USER_AGENT_SWITCH = "--user-agent=%s";
    private static Context context;

    public static final void init(Context ctx) {
        context = ctx;
    }

    /**
     * The first element is this app's package name and the second is the user-agent switch. The
     * parameter shadows the static context and is used only for the package name.
     */
    public static String[] getCommandLineArgs(Context context) {
        return new String[]{
                context.getApplicationInfo().packageName,
                String.format(Locale.ENGLISH, USER_AGENT_SWITCH, getUserAgent())
        };
    }

    public static final String getUserAgent() {
        // The desktop-site setting is read on every call, so the choice follows later changes to
        // that setting.
        if (SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE)) {
            return getUserDesktopAgent();
        } else {
            return getMobileUserAgent();
        }
    }

    // this method can be used when SharedPrefs is not available
    public static final String getUserDesktopAgent() {
        return String.format(Locale.ENGLISH, USER_AGENT_STRING_DESKTOP, VersionUtils.getVersion());
    }

    // this method can be used when SharedPrefs is not available
    public static final String getMobileUserAgent() {
        return String.format(Locale.ENGLISH, USER_AGENT_STRING_MOBILE,
                android.os.Build.VERSION.RELEASE, Build.MODEL,
                Build.ID, VersionUtils.getVersion(), getBrandName(), getMobileIdentifier());
    }

    private static String getMobileIdentifier() {
        // Tablets get an empty token, which leaves a double space before "Safari" in the mobile
        // agent.
        return DeviceFormFactor.isTablet(context) ? "" : "Mobile";
    }

    private static String getBrandName() {
        return ApplicationHelper.getBrandHelper().getBrand();
    }
}
