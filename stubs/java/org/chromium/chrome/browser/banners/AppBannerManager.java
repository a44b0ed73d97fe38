/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names (the engine's app-install banners).
 */
package org.chromium.chrome.browser.banners;

public class AppBannerManager {
}
