/*
 * Stand-in for the browser engine (org.chromium), which is not available: tells a tablet from a phone by the smallest screen width.
 */
package org.chromium.ui.base;

import android.content.Context;

public class DeviceFormFactor {

    /** Tablets have a smallest width of 600dp or more. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
