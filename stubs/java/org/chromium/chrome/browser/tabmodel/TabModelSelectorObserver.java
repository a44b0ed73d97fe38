/*
 * Stand-in for the browser engine (org.chromium), which is not available: hears the tab model
 * selector.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public interface TabModelSelectorObserver {
    void onChange();

    void onNewTabCreated(Tab tab);

    void onTabModelSelected(TabModel newModel, TabModel oldModel);

    void onTabStateInitialized();
}
