/*
 * Tab model whose only change from the base is opening developer-tools tabs through the creator
 * that matches its own incognito flag, as a menu-or-overview launch with no parent.
 */
package com.fennenex.browser.tab;

import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelDelegate;
import org.chromium.chrome.browser.tabmodel.TabModelImpl;
import org.chromium.chrome.browser.tabmodel.TabModelOrderController;
import org.chromium.chrome.browser.tabmodel.TabPersistentStore;
import org.chromium.content_public.browser.LoadUrlParams;

public class NtentTabModel extends TabModelImpl {
    private TabCreatorManager.TabCreator tabCreator;
    private TabPersistentStore tabSaver;

    public NtentTabModel(boolean incognito, TabCreatorManager.TabCreator regularTabCreator, TabCreatorManager.TabCreator incognitoTabCreator, TabModelOrderController orderController, TabContentManager tabContentManager, TabPersistentStore persistentStore, TabModelDelegate modelDelegate, boolean isTabbedActivity) {
        super(incognito, regularTabCreator, incognitoTabCreator, null, orderController, tabContentManager, persistentStore, modelDelegate, isTabbedActivity);
        // The model receives both creators but keeps only the one matching its mode, so an
        // incognito model opens incognito tabs.
        tabCreator = incognito ? incognitoTabCreator : regularTabCreator;
    }

    @Override
    protected Tab createNewTabForDevTools(String url) {
        return tabCreator.createNewTab(new LoadUrlParams(url), TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);
    }
}
