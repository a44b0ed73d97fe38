/*
 * Declares every persisted preference as an enum constant that pairs a SharedPreferences key from
 * SettingsConstants with a default value. The runtime type of that default, such as Boolean,
 * String, Long or Float, decides which typed Setting SettingsManager builds when nothing is
 * stored. Runtime-retained marker annotations on the constants sort them into user-facing,
 * internal and QA groups, which can be read by reflection on the enum fields. The two
 * resource-backed defaults are resolved while the enum class initializes. Because of that, the
 * application context must be available before any constant is first touched.
 */
package com.fennenex.browser.settings;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;
import com.fennenex.browser.config.ConfigConstants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import static com.fennenex.browser.settings.SettingsConstants.*;

public enum SettingDefinition {
    @UserSetting
    SHOW_SEARCH_SUGGESTIONS(KEY_SHOW_SEARCH_SUGGESTIONS, true),

    @UserSetting
    REQUEST_DO_NOT_TRACK(KEY_REQUEST_DO_NOT_TRACK, false),

    @UserSetting
    BLOCK_POPUPS(KEY_BLOCK_POPUPS, true),

    @UserSetting
    ALLOW_THIRD_PARTY_COOKIES(KEY_ALLOW_COOKIES_THIRD_PARTY, true),

    @UserSetting
    ALLOW_COOKIES(KEY_ALLOW_COOKIES, true),

    @UserSetting
    ALLOW_SAVING_PASSWORDS(KEY_ALLOW_SAVING_PASSWORDS, true),

    @UserSetting
    ALLOW_AUTOFILL(KEY_ALLOW_AUTOFILL, true),

    @UserSetting
    USE_DESKTOP_SITE(KEY_USE_DESKTOP_SITE, false),

    @UserSetting
    USE_PREDICTIVE_TEXT(KEY_USE_PREDICTIVE_TEXT, false),

    @UserSetting
    USE_NATIVE_SEARCH(KEY_USE_NATIVE_SEARCH, false),

    @UserSetting
    SWIPE_TO_NAVIGATE(KEY_SWIPE_TO_NAVIGATE, false),

    /**
     * getAppContext().getString runs during enum class initialization, so every constant in this
     * enum depends on the application context being set up before the enum is first used.
     */
    @InternalSetting
    END_POINT_SEARCH(KEY_END_POINT_SEARCH, NtentBaseApplication.getAppContext().getString(R.string.ntent_default_search_url)),

    @InternalSetting
    END_POINT_ASGS(KEY_END_POINT_ASGS, "http://asgs.browserco.example"),

    @InternalSetting
    END_POINT_ANALYTICS(KEY_END_POINT_ANALYTICS, "https://api.browserco.example/engine/v1/useraction/mobilebrowser"),

    @InternalSetting
    END_POINT_CARRIER_ID(KEY_END_POINT_CARRIER_ID, "http://as.browserco.example/msisdn"),

    @InternalSetting
    END_POINT_HOMEPAGE(KEY_END_POINT_HOMEPAGE, NtentBaseApplication.getAppContext().getString(R.string.ntent_default_homepage_url)),

    @InternalSetting
    END_POINT_QUERY_PARAM(KEY_END_POINT_QUERYPARAMS, "?src=1#q="),

    @InternalSetting
    GUID_HEADER_REGEX(KEY_GUID_HEADER_REGEX, "a^"),

    /**
     * The L suffix matters: it boxes the default as a Long, so wrapObject creates a LongSetting. A
     * plain -1 would become an Integer, and readLong would then throw ClassCastException.
     */
    @InternalSetting
    TOC_LAST_ACCEPT_TIME(KEY_TOC_LAST_ACCEPT_TIME, -1L),

    @InternalSetting
    TOC_LAST_UPDATED_TIME(KEY_TOC_LAST_UPDATE_TIME, 0L),

    @InternalSetting
    ONE_SIGNAL_PLAYER_ID(KEY_ONE_SIGNAL_PLAYER_ID, ""),

    @InternalSetting
    DEFAULT_BROWSER(KEY_DEFAULT_BROWSER, ""),

    @InternalSetting
    PERMISSION_LOCATION_REQUEST_TIME(KEY_PERMISSION_LOCATION_REQUEST_TIME, 0L),

    @InternalSetting
    IS_APP_RESUMED(KEY_IS_APP_RESUME, true),

    @InternalSetting
    IS_APP_RESUMED_TIME(KEY_IS_APP_RESUME_TIME, 0L),

    /**
     * This key is qualified with SettingsConstants because here the simple name would resolve to
     * this enum constant itself, not to the statically imported key string.
     */
    @InternalSetting
    ACTIVITY_FOREGROUND_TIME(SettingsConstants.ACTIVITY_FOREGROUND_TIME, 0L),

    @InternalSetting
    APP_FOREGROUND_TIME(SettingsConstants.APP_FOREGROUND_TIME, 0L),

    /**
     * This constant carries both InternalSetting and QASetting, so a reflection check for either
     * annotation matches it.
     */
    @InternalSetting
    @QASetting
    END_POINT_PRODUCTION(KEY_END_POINT_PRODUCTION, ConfigConstants.PRODUCTION_ENDPOINT),

    @InternalSetting
    END_POINT_LOCAL(KEY_END_POINT_LOCAL, LOCAL_KZ),

    @InternalSetting
    ONBOARDING_SHOWN(KEY_ONBOARDING_SHOWN, false),

    @InternalSetting
    URL_TITLE(KEY_URL_TITLE, ""),

    /**
     * 0.0f boxes to a Float, giving a FloatSetting that is read through readFloat. A double
     * literal such as 0.0 would make wrapObject throw InvalidParameterException.
     */
    @InternalSetting
    EASTER_EGG_LAT(KEY_EASTER_EGG_LAT, 0.0f),

    @InternalSetting
    EASTER_EGG_LON(KEY_EASTER_EGG_LON, 0.0f),

    @InternalSetting
    END_POINT_ACHIEVEMENTS(KEY_END_POINT_ACHIEVEMENTS, "http://api.browserco.example/engine/bonus/v1/status"),

    @InternalSetting
    ACHIEVEMENTS_AS_OF_TIME(KEY_ACHIEVEMENTS_AS_OF_TIME, 0L),

    @InternalSetting
    ACHIEVEMENTS_LAST_SYNC_TIME(KEY_ACHIEVEMENTS_LAST_SYNC_TIME, 0L),

    @InternalSetting
    ACHIEVEMENTS_DEFAULT_LANG(KEY_ACHIEVEMENT_DEFAULT_LANG, "ru"),

    @InternalSetting
    ACHIEVEMENT_INTRO_ACCEPTED(KEY_ACHIEVEMENT_INTRO_ACCEPTED, false),

    @InternalSetting
    BUDDY_APK_IMEI(KEY_BUDDY_APK_IMEI, "");

    /**
     * Both fields are protected and so also package-visible. SettingsManager reads them directly
     * to look up stored values and to supply defaults.
     */
    protected String key;
    protected Object defaultValue;

    private SettingDefinition(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * These preferences are not user facing and hence are not displayed anywhere.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface InternalSetting {
    }

    /**
     * These preferences are for debugging and QA purpose needs.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface QASetting {
    }

    /**
     * These preferences are user facing, which values will change based on the user interaction.
     * The device will not modify the values for these itself.
     * These will be also displayed to the user in some fashion within the settings.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface UserSetting {
    }
}
