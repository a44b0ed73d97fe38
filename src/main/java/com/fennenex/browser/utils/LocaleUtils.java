package com.fennenex.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocaleUtils {
    private static final String SHARED_PREFERENCES_FILENAME = "localeSharedPreferences";
    private static final String KEY_OLD_LOCALE = "keyOldLocale";

    /**
     * Returns true and stores the current language when none was stored or it changed. Returns
     * false when it is unchanged. Only three-letter language codes are compared, so en_US to en_GB
     * (both "eng") returns false.
     */
    public static boolean checkLocale(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE);

        String oldLocale = sharedPreferences.getString(KEY_OLD_LOCALE, null);
        if (oldLocale == null) {
            //default case. first invocation
            //1. store current locale (default) in shared preferences
            sharedPreferences.edit().putString(KEY_OLD_LOCALE, Locale.getDefault().getISO3Language()).apply();
            //2. return true since no locale was stored before
            return true;
        } else {
            if (Locale.getDefault().getISO3Language().equals(oldLocale)) {
                //stored locale same as current locale
                //return false so that downloading doesn't occur
                return false;
            } else {
                //stored locale different than current one.
                //1. store current locale in shared preferences
                sharedPreferences.edit().putString(KEY_OLD_LOCALE, Locale.getDefault().getISO3Language()).apply();
                //2. return true so that the view downloads website's content again
                return true;
            }
        }
    }

}
