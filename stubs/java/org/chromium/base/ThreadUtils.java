/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's thread
 * helpers (only the check the app calls).
 */
package org.chromium.base;

import android.os.Looper;

public class ThreadUtils {

    public static boolean runningOnUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
