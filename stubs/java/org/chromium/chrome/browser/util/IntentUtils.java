/*
 * Stand-in for the browser engine (org.chromium), which is not available: reads an intent extra
 * without failing on a malformed intent.
 */
package org.chromium.chrome.browser.util;

import android.content.Intent;

public class IntentUtils {

    public static int safeGetIntExtra(Intent intent, String name, int defaultValue) {
        try {
            return intent.getIntExtra(name, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }
}
