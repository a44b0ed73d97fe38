/*
 * Stand-in for the browser engine (org.chromium), which is not available: listeners of info bars.
 */
package org.chromium.chrome.browser.infobar;

public class InfoBarListeners {

    public interface Dismiss {
        void onInfoBarDismissed(InfoBar infoBar);
    }
}
