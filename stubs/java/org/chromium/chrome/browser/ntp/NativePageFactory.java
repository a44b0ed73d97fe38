/*
 * Stand-in for the browser engine (org.chromium), which is not available: tells the engine's own
 * native page URLs (its chrome-native:// scheme). The stand-in builds none of those pages.
 */
package org.chromium.chrome.browser.ntp;

public class NativePageFactory {

    public static boolean isNativePageUrl(String url, boolean isIncognito) {
        return url != null && url.startsWith("chrome-native://");
    }
}
