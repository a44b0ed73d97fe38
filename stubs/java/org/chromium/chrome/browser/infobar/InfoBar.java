/*
 * Stand-in for the browser engine (org.chromium), which is not available: a bar the engine shows
 * above a page (the stand-in shows none); it keeps who hears it dismissed.
 */
package org.chromium.chrome.browser.infobar;

public class InfoBar {

    private InfoBarListeners.Dismiss dismissedListener;

    public void setDismissedListener(InfoBarListeners.Dismiss listener) {
        dismissedListener = listener;
    }
}
