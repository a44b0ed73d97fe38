/*
 * Holds the key strings under which settings are stored in the private SharedPreferences file,
 * plus that file's name and two locale codes. Most members are package-private, so only classes in
 * the settings package can name them; LOCAL_KZ and LOCAL_US are public. SettingDefinition pairs
 * these keys with defaults, and SettingsManager looks stored values up by them.
 */
package com.fennenex.browser.settings;

public class SettingsConstants {
    /**
     * SettingsManager opens this preferences file in MODE_PRIVATE. Renaming it points the app at a
     * new, empty file, so every setting would revert to its default.
     */
    static final String SHARED_PREFERENCES_FILENAME = "ntent_shared_preferences";

    /**
     * Key strings are the on-disk identity of each value. Changing one leaves the old entry
     * unread, and the setting falls back to its SettingDefinition default. Keys must also be
     * distinct, since two definitions sharing one key would read the same stored value.
     */
    static final String KEY_SHOW_SEARCH_SUGGESTIONS = "keyShowSearchSuggestions";
    static final String KEY_USE_PREDICTIVE_TEXT = "keyUserPredictiveText";
    static final String KEY_REQUEST_DO_NOT_TRACK = "keyDoNotTrack";
    static final String KEY_BLOCK_POPUPS = "keyBlockPopups";
    static final String KEY_ALLOW_COOKIES_THIRD_PARTY = "keyAllowCookiesThirdParty";
    static final String KEY_ALLOW_COOKIES = "keyAllowCookies";
    static final String KEY_ALLOW_SAVING_PASSWORDS = "keyAllowSavingPasswords";
    static final String KEY_ALLOW_AUTOFILL = "keyAllowAutofill";

    static final String KEY_END_POINT_SEARCH = "keyendpointsearch";
    static final String KEY_END_POINT_SEARCH_STG = "keyendpointsearchstg";
    static final String KEY_END_POINT_PRODUCTION = "keyEndPointProduction";
    static final String KEY_END_POINT_CARRIER_ID = "keyCarrierId";
    static final String KEY_END_POINT_LOCAL = "keyendpointlocal";
    static final String KEY_END_POINT_ANALYTICS = "keyanalytics";
    static final String KEY_END_POINT_ASGS = "keyendpointasgs";
    static final String KEY_END_POINT_HOMEPAGE = "keyHomePage";
    static final String KEY_END_POINT_QUERYPARAMS = "keyQueryParameter";
    static final String KEY_USERNAME = "keyUsername";
    static final String KEY_USER_AGENT = "keyUserAgent";
    static final String KEY_GUID_HEADER_REGEX = "guidHeaderRegex";
    static final String KEY_USE_DESKTOP_SITE = "keyUseDesktopSite";
    static final String KEY_TOC_LAST_ACCEPT_TIME = "tocLastAcceptTime";
    static final String KEY_TOC_LAST_UPDATE_TIME = "tocLastUpdateTime";
    static final String KEY_ALWAYS_START_INCOGNITO = "keyAlwaysStartIncognito";

    static final String KEY_ONE_SIGNAL_PLAYER_ID = "keyonesignalplayerid";

    static final String KEY_DEFAULT_BROWSER = "keydefaultbrowser";
    static final String KEY_PERMISSION_LOCATION_REQUEST_TIME = "keyPermissionLocationRequestTime";

    static final String KEY_IS_APP_RESUME = "keyAppResume";
    static final String KEY_IS_APP_RESUME_TIME = "keyAppResumeTime";
    static final String KEY_IS_APP_RESUME_RESET_SESSION = "keyAppResumeReset";

    /**
     * These two lack the KEY_ prefix and match SettingDefinition constant names, so the enum has
     * to qualify them with the class name.
     */
    static final String ACTIVITY_FOREGROUND_TIME = "keyActivityInForegroundTime";
    static final String APP_FOREGROUND_TIME = "keyAppInForegroundTime";

    static final String KEY_ONBOARDING_SHOWN = "keyonboardingshown";
    static final String KEY_URL_TITLE = "keyurltitle";

    static final String KEY_SWIPE_TO_NAVIGATE = "keySwipeToNavigate";
    static final String KEY_USE_NATIVE_SEARCH = "keyUseNativeSearch";

    static final String KEY_EASTER_EGG_LAT = "keyEasterEggLat";
    static final String KEY_EASTER_EGG_LON = "leyEasterEggLon";

    /**
     * These locale codes are public; LOCAL_KZ is the default of END_POINT_LOCAL.
     */
    public static final String LOCAL_KZ = "kz";
    public static final String LOCAL_US = "us";

    static final String KEY_END_POINT_ACHIEVEMENTS = "keyendpointachievements";
    static final String KEY_ACHIEVEMENTS_AS_OF_TIME = "achievementsasoftime";
    static final String KEY_ACHIEVEMENTS_LAST_SYNC_TIME = "achievementslastsynctime";
    static final String KEY_ACHIEVEMENT_DEFAULT_LANG = "keyAchievementDefaultLang";
    static final String KEY_ACHIEVEMENT_INTRO_ACCEPTED = "keyAchievementIntroAccepted";

    static final String KEY_BUDDY_APK_IMEI = "keyBuddyApkIMEI";

}
