/*
 * Stand-in for the browser engine (org.chromium), which is not available: tells a low-end device
 * by the platform's low-RAM flag.
 */
package org.chromium.base;

import android.app.ActivityManager;

public class SysUtils {

    public static boolean isLowEndDevice() {
        return ActivityManager.isLowRamDeviceStatic();
    }
}
