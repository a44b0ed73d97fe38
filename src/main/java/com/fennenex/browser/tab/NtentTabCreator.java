/*
 * Builds tabs for one tab model: fresh tabs, tabs restored from saved state, and tabs wrapped
 * around existing web contents. Each path connects the tab to the shared selector, thumbnail
 * manager, delegate factory and fullscreen manager, adds it to the model and queues it for saving.
 * One instance serves either regular or incognito tabs, fixed at construction. setTabModel must be
 * called before any create method, because every path calls tabModel.addTab. Tabs receive whatever
 * fullscreenManager holds when they are built, which is null until setFullscreenManager runs.
 */
package com.fennenex.browser.tab;

import android.content.Context;
import android.content.Intent;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.delegates.NtentTabDelegateFactory;

import org.chromium.chrome.browser.TabState;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.fullscreen.FullscreenManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabDelegateFactory;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelOrderController;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.tabmodel.TabPersistentStore;
import org.chromium.chrome.browser.util.IntentUtils;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public class NtentTabCreator extends TabCreatorManager.TabCreator {
    private boolean isIncognito;
    private TabContentManager mTabContentManager;
    private TabModel tabModel;
    private TabDelegateFactory tabDelegateFactory;
    private Context context;
    private WindowAndroid windowAndroid;
    private TabModelSelector tabModelSelector;
    private TabPersistentStore tabSaver;
    private TabModelOrderController orderController;
    private FullscreenManager fullscreenManager;

    public NtentTabCreator(Context context, WindowAndroid windowAndroid, TabContentManager tabContentManager, boolean incognito, TabModelSelector tabModelSelector, TabPersistentStore tabSaver, TabModelOrderController orderController) {
        mTabContentManager = tabContentManager;
        isIncognito = incognito;
        this.context = context;
        this.windowAndroid = windowAndroid;
        this.tabModelSelector = tabModelSelector;
        this.tabSaver = tabSaver;
        this.orderController = orderController;
        // One delegate factory is built here and shared by every tab this creator makes.
        tabDelegateFactory = new NtentTabDelegateFactory(context, tabModelSelector);
    }

    public void setTabModel(TabModel model) {
        tabModel = model;
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        this.fullscreenManager = fullscreenManager;
    }

    @Override
    public boolean createsTabsAsynchronously() {
        return false;
    }

    @Override
    public Tab createNewTab(LoadUrlParams loadUrlParams, TabModel.TabLaunchType type, Tab parent) {
        return createNewTab(loadUrlParams, type, parent, null);
    }

    private Tab createNewTab(LoadUrlParams loadUrlParams, TabModel.TabLaunchType type, Tab parent, Intent intent) {
        // indexOf returns -1 when parent is null or not in this model. For example, a parent at
        // index 3 gives position 4, right after it, while an unknown parent passes -1 on unchanged
        // to addTab.
        int parentId = tabModel.indexOf(parent);
        int index = (parentId != -1) ? parentId + 1 : -1;
        return createNewTab(loadUrlParams, type, parent, index, intent);
    }

    private Tab createNewTab(LoadUrlParams loadUrlParams, TabModel.TabLaunchType type, Tab parent, int position, Intent intent) {
        // The tab id stays -1 unless an intent carries the tab_id extra; the public overload
        // always passes a null intent.
        int tabId = -1;
        if (intent != null) {
            tabId = IntentUtils.safeGetIntExtra(intent, "com.android.chrome.tab_id", -1);
        }
        NtentTab tab = new NtentTab(tabId, isIncognito, context, windowAndroid);
        tab.setTabModelSelector(tabModelSelector);
        // Fresh tabs start with no web contents, and the last flag is false, whereas restored tabs
        // pass true.
        tab.initialize(null, mTabContentManager, tabDelegateFactory, isInitiallyHidden(type), false);
        tab.setFullscreenManager(fullscreenManager);
        if (loadUrlParams != null) {
            tab.loadUrl(loadUrlParams);
        } else {
            // With no load parameters, the tab opens the homepage endpoint read from settings
            // instead of a blank page.
            String url = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE);
            LoadUrlParams loadUrlParams1 = new LoadUrlParams(url);
            tab.loadUrl(loadUrlParams1);
        }
        // The URL load is started before the tab is placed in the model at the requested position.
        tabModel.addTab(tab, position, type);
        addTabToSaveQueue(tab);
        return tab;
    }

    @Override
    public Tab createFrozenTab(TabState state, int id, int index) {
        // A restored tab keeps its saved id, has no parent (-1), is marked FROM_RESTORE and
        // carries the saved state; it is added at its saved index before loadIfNecessary runs.
        NtentTab tab = new NtentTab(id, -1, isIncognito, context, windowAndroid, TabModel.TabLaunchType.FROM_RESTORE, null, state);
        tab.setTabModelSelector(tabModelSelector);
        tab.initialize(null, mTabContentManager, tabDelegateFactory, isInitiallyHidden(TabModel.TabLaunchType.FROM_RESTORE), true);
        tab.setFullscreenManager(fullscreenManager);
        tabModel.addTab(tab, index, TabModel.TabLaunchType.FROM_RESTORE);
        tab.loadIfNecessary();
        addTabToSaveQueue(tab);
        return tab;
    }

    @Override
    public Tab launchUrl(String url, TabModel.TabLaunchType type) {
        // No parent is given, so the new tab's position resolves to -1.
        return createNewTab(new LoadUrlParams(url), type, null);
    }

    @Override
    public boolean createTabWithWebContents(Tab parent, WebContents webContents, int parentId, TabModel.TabLaunchType type, String url) {
        // The parent, parentId and url arguments are not read. The tab wraps the given web
        // contents, is always treated as FROM_INSTANT at position -1, and the method reports true
        // on every call.
        NtentTab tab = new NtentTab(-1, isIncognito, context, windowAndroid);
        tab.setTabModelSelector(tabModelSelector);
        tab.initialize(webContents, mTabContentManager, tabDelegateFactory, isInitiallyHidden(TabModel.TabLaunchType.FROM_INSTANT), false);
        tabModel.addTab(tab, -1, TabModel.TabLaunchType.FROM_INSTANT);
        tab.setFullscreenManager(fullscreenManager);
        addTabToSaveQueue(tab);
        return true;
    }

    private void addTabToSaveQueue(Tab tab) {
        tabSaver.addTabToSaveQueue(tab);
    }

    private boolean isInitiallyHidden(TabModel.TabLaunchType type) {
        // A tab starts hidden exactly when the order controller says this launch type, in this
        // mode, won't open in the foreground.
        return !orderController.willOpenInForeground(type, isIncognito);
    }
}
