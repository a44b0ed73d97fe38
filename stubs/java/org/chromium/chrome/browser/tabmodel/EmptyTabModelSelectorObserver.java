/*
 * Stand-in for the browser engine (org.chromium), which is not available: a selector observer
 * that does nothing unless overridden.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public class EmptyTabModelSelectorObserver implements TabModelSelectorObserver {

    @Override
    public void onChange() {
    }

    @Override
    public void onNewTabCreated(Tab tab) {
    }

    @Override
    public void onTabModelSelected(TabModel newModel, TabModel oldModel) {
    }

    @Override
    public void onTabStateInitialized() {
    }
}
