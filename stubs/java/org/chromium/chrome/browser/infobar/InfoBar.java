/*
 * Stand-in for the browser engine (org.chromium), which is not available: a bar the engine shows
 * above a page (the stand-in shows none).
 */
package org.chromium.chrome.browser.infobar;

public class InfoBar {

    public void setDismissedListener(InfoBarListeners.Dismiss listener) {
    }
}
