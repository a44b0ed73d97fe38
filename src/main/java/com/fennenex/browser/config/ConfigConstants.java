package com.fennenex.browser.config;

import com.fennenex.browser.R;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

import java.util.Locale;

public class ConfigConstants {
    /**
     * Values stored in the END_POINT_PRODUCTION setting; getEnvironment maps 2 to qa, 1 to stg and
     * any other value, including 0, to prd.
     */
    public static int PRODUCTION_ENDPOINT = 0;
    public static int STAGING_ENDPOINT = 1;
    public static int QA_ENDPOINT = 2;
    static String CONFIG_ENDPOINT = "https://api.config.example/settings/%s/%s";
    static String KZ_ENDPOINT = "settings://set-search=kz";
    static String US_ENDPOINT = "settings://set-search=us";
    static String HT_ENDPOINT = "settings://set-search=ht";
    static String CUSTOM_URL = "settings://set-location";

    static String JSON_KEY_SEARCH = "search";
    static String JSON_KEY_ASGS = "asgs";
    static String JSON_KEY_ANALYTICS = "analytics";
    static String JSON_KEY_CARRIER_ID = "carrierid";
    static String JSON_KEY_HOMEPAGE = "homepage";
    static String JSON_KEY_BID_REGEX = "bid-regex";
    static String JSON_KEY_BID_BONUS = "bonus";
    static String JSON_KEY_QUERY_PARAM = "queryparameter";

    /**
     * Fills the two %s slots with environment first, then locale; for example, a stored 1 and "us"
     * give a path ending in /settings/stg/us.
     */
    static String getEndpointUrl() {
        return String.format(Locale.ENGLISH, CONFIG_ENDPOINT, getEnvironment(), getLocale());
    }

    private static String ENVIRONMENT_QA = "qa";
    private static String ENVIRONMENT_STAGING = "stg";
    private static String ENVIRONMENT_PRODUCTION = "prd";

    private static String getEnvironment() {
        return SettingsManager.getInstance().readInt(SettingDefinition.END_POINT_PRODUCTION) == QA_ENDPOINT ? ENVIRONMENT_QA : (SettingsManager.getInstance().readInt(SettingDefinition
                .END_POINT_PRODUCTION) == STAGING_ENDPOINT ? ENVIRONMENT_STAGING :
                ENVIRONMENT_PRODUCTION);
    }

    private static String LOCALE_US = "us";

    /**
     * Only a stored value of exactly "us" is passed through; "kz" or anything else falls back to
     * the app's locale resource string.
     */
    private static String getLocale() {
        return SettingsManager.getInstance().readString(SettingDefinition.END_POINT_LOCAL).equals(LOCALE_US) ? LOCALE_US :
                ApplicationHelper.getBaseApplication().getString(R.string.ntent_config_locale);
    }

}
