/*
 * Tab-model listener that, each time a tab is added, closes the overview of its NtentLayoutManager
 * with animation and then gives focus to the new tab.
 */
package com.fennenex.browser.tab.layout;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.EmptyTabModelObserver;
import org.chromium.chrome.browser.tabmodel.TabModel;

class NtentTabModelObserver extends EmptyTabModelObserver {

    final NtentLayoutManager manager;

    NtentTabModelObserver(NtentLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void didAddTab(Tab tab, TabModel.TabLaunchType type) {
        super.didAddTab(tab, type);
        manager.hideOverview(true);
        tab.requestFocus();
    }
}
