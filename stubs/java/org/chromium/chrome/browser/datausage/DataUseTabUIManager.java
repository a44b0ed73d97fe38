/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's data-use
 * tracking UI. No data-use tracking runs here, so no navigation is taken over by it.
 */
package org.chromium.chrome.browser.datausage;

import android.app.Activity;

import org.chromium.chrome.browser.tab.Tab;

public class DataUseTabUIManager {

    public static boolean shouldOverrideUrlLoading(Activity activity, Tab tab, String url,
            int pageTransitionType, String referrerUrl) {
        return false;
    }
}
