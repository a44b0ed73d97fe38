/*
 * Stand-in for the browser engine (org.chromium), which is not available: per-device feature
 * switches. Tab snapshots are off on low-end devices.
 */
package org.chromium.chrome.browser.device;

import org.chromium.base.SysUtils;

public class DeviceClassManager {

    public static boolean enableSnapshots() {
        return !SysUtils.isLowEndDevice();
    }
}
