/*
 * Stand-in for the browser engine (org.chromium), which is not available: tab usage metrics; the
 * app only names how a tab was created (always null).
 */
package org.chromium.chrome.browser.tab;

public class TabUma {

    public enum TabCreationState {
    }
}
