package com.fennenex.browser.features.balancecheck;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.MSISDNChangedEvent;
import com.fennenex.browser.features.balancecheck.MSISDNRequest.MSISDNListener;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ConnectivityHelper;

/**
 * Top-level helper for interacting with MSISDN data
 *
 */
public final class MSISDNHelper {
    /**
     * Changing the file name or either key makes the stored MSISDN unreachable.
     */
    private static final String MSISDN_SHARED_PREFERENCES_FILENAME = "kcell_msisdn_prefs";
    private static final String MSISDN_KEY_LAST_SAVED_TIME = "keyLastSaved";
    private static final String MSISDN_KEY_LAST_KNOWN_MSISDN = "keyLastknownMsisdn";

    private MSISDNHelper() {
        // prevent instantiation
    }

    /**
     * If the device is only on a cellular connection, goes online to fetch
     * the MSISDN and stores it
     * @param context
     */
    public static void checkAndStoreMSISDN(Context context) {
        checkAndStoreMSISDN(context, null);
    }

    /**
     * If {@link ConnectivityHelper#isOnlyCell(Context)} is true then fetches
     * the MSISDN and stores it.
     *
     * @param context
     * @param optionalListener
     */
    public static void checkAndStoreMSISDN(final Context context, final MSISDNListener optionalListener) {
        // When not only on cellular, nothing happens, and even the optional listener gets no
        // callback.
        if (ConnectivityHelper.isOnlyCell(context)) {
            new MSISDNRequest().execute(new MSISDNListener() {
                @Override
                public final void onMSDISDN(final String msisdn) {
                    // The caller's listener runs before the value is persisted and before
                    // MSISDNChangedEvent is posted.
                    if (optionalListener != null) {
                        optionalListener.onMSDISDN(msisdn);
                    }

                    // persist the msisdn
                    storeMSISDN(context, msisdn);
                }

                @Override
                public final void onError(String message) {
                    // An error leaves the stored MSISDN unchanged.
                    if (optionalListener != null) {
                        optionalListener.onError(message);
                    }
                }
            });
        }
    }

    public static void DEBUG_FORCE_MSISDN(Context context) {
    }

    /**
     * Retrieve the last stored MSISDN. Depending on {@link ConnectivityHelper#isOnlyCell(android.content.Context)},
     * the value may not be up-to-date - that is, the phone might have had
     * its MSISDN changed since the last time this was called but the old
     * data was returned.
     *
     * @param context
     * @return
     */
    public static String getMSISDN(Context context) {
        // Returns null when nothing has been stored yet.
        return getSharedPreferences(context).getString(MSISDN_KEY_LAST_KNOWN_MSISDN, null);
    }

    /**
     * Determine if we have a MSISDN.
     * @param context
     * @return
     */
    public static boolean hasMSISDN(Context context) {
        return getSharedPreferences(context).getString(MSISDN_KEY_LAST_KNOWN_MSISDN, null) != null;
    }


    /**
     * Stores the MSISDN and timestamp
     * @param context
     * @param msisdn - the MSISDN
     */
    static void storeMSISDN(Context context, String msisdn) {
        // Read before overwriting. Only a change between two non-null numbers resets
        // ACHIEVEMENTS_AS_OF_TIME to 0; a first store does not.
        String oldMsisdn = getMSISDN(context);
        if (oldMsisdn != null && msisdn != null && !oldMsisdn.equals(msisdn)) {
            SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME).set(0l);
        }
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putLong(MSISDN_KEY_LAST_SAVED_TIME, System.currentTimeMillis());
        editor.putString(MSISDN_KEY_LAST_KNOWN_MSISDN, msisdn);
        // commit() writes synchronously, so listeners of the event read the new value.
        editor.commit();

        // Posted on every store, even when the number is unchanged or null.
        OttoBus.getInstance().post(new MSISDNChangedEvent(msisdn));
    }

    /**
     * Get shared preference file where this info is saved.
     * @param context
     * @return
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(MSISDN_SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE);
    }
}
