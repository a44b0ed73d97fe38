/*
 * Stand-in for the browser engine (org.chromium), which is not available: decides whether a new
 * tab is brought to the front. Background long-presses and restored tabs stay behind.
 */
package org.chromium.chrome.browser.tabmodel;

public class TabModelOrderController {

    public TabModelOrderController(TabModelSelector selector) {
    }

    public boolean willOpenInForeground(TabModel.TabLaunchType type, boolean isNewTabIncognito) {
        return type != TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND
                && type != TabModel.TabLaunchType.FROM_RESTORE;
    }
}
