/*
 * Combines the connected-or-connecting state of every network into a two-bit mask. Each predicate
 * queries the system again and tests that mask.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityHelper {
    private final static byte MASK_WIFI = 1;
    private final static byte MASK_CELL = 2;

    public static int getConnectionState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // The mask is 0 for no network, 1 for Wi-Fi only, 2 for cellular only, and 3 for both.
        byte mask = 0;
        for (NetworkInfo ni : netInfo) {
            if (ni.isConnectedOrConnecting()) {
                if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                    mask |= MASK_WIFI;
                }
                // Every mobile subtype listed here counts as cellular and sets the same bit.
                if (ni.getType() == ConnectivityManager.TYPE_MOBILE
                        || ni.getType() == ConnectivityManager.TYPE_MOBILE_DUN
                        || ni.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI
                        || ni.getType() == ConnectivityManager.TYPE_MOBILE_MMS
                        || ni.getType() == ConnectivityManager.TYPE_MOBILE_SUPL) {
                    mask |= MASK_CELL;
                }
            }
        }
        return (int) mask;
    }

    public static boolean hasAnyConnection(Context context) {
        // Connected networks of other types, such as Ethernet, set no bit, so a device with only
        // such a network reports no connection.
        return getConnectionState(context) > 0;
    }

    public static boolean isWifi(Context context) {
        return (getConnectionState(context) & MASK_WIFI) != 0;
    }

    public static boolean isCell(Context context) {
        return (getConnectionState(context) & MASK_CELL) != 0;
    }

    public static boolean isOnlyCell(Context context) {
        // Exact equality means cellular with Wi-Fi also up (mask 3) gives false.
        return getConnectionState(context) == MASK_CELL;
    }

    public static boolean isOnlyWifi(Context context) {
        return getConnectionState(context) == MASK_WIFI;
    }
}
