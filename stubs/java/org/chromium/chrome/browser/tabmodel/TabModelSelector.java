/*
 * Stand-in for the browser engine (org.chromium), which is not available: holds the normal and the
 * incognito tab model and knows which one is selected.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.LoadUrlParams;

import java.util.List;

public interface TabModelSelector {

    interface CloseAllTabsDelegate {
        boolean closeAllTabsRequest(boolean incognito);
    }

    TabModel getModel(boolean incognito);

    TabModel getCurrentModel();

    List<TabModel> getModels();

    Tab getCurrentTab();

    int getTotalTabCount();

    void selectModel(boolean incognito);

    boolean isIncognitoSelected();

    Tab getTabById(int id);

    TabModel getModelForTabId(int id);

    boolean closeTab(Tab tab);

    void commitAllTabClosures();

    Tab openNewTab(LoadUrlParams loadUrlParams, TabModel.TabLaunchType type, Tab parent, boolean incognito);

    void setCloseAllTabsDelegate(CloseAllTabsDelegate delegate);

    void addObserver(TabModelSelectorObserver observer);

    void removeObserver(TabModelSelectorObserver observer);

    void destroy();
}
