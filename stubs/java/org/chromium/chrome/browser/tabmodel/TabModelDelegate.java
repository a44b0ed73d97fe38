/*
 * Stand-in for the browser engine (org.chromium), which is not available: what a tab model asks
 * of the selector holding it.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public interface TabModelDelegate {
    void requestToShowTab(Tab tab, TabModel.TabSelectionType type);

    boolean isInOverviewMode();

    boolean isSessionRestoreInProgress();

    boolean closeAllTabsRequest(boolean incognito);

    void selectModel(boolean incognito);

    TabModel getCurrentModel();
}
