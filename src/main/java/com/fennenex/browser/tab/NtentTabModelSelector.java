/*
 * Owns the regular and incognito tab models, one creator for each, and a single TabPersistentStore
 * that both share. The constructor only sets up the store and order controller; creators and
 * models exist only after onNativeLibraryReady, so setFullscreenManager, getTabCreator and
 * thumbnail caching depend on that call having run. requestToShowTab tracks the one visible tab,
 * hiding the previous tab, caching its thumbnail and queueing it for saving on a switch. Observers
 * added in onNativeLibraryReady keep thumbnails in step with page loads, record finished web pages
 * in history and analytics, and post bus events when tabs are shown or destroyed.
 */
package com.fennenex.browser.tab;

import android.content.Context;

import java.util.List;

import org.chromium.base.metrics.RecordHistogram;
import org.chromium.chrome.browser.compositor.layouts.OverviewModeBehavior;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.fullscreen.FullscreenManager;
import org.chromium.chrome.browser.ntp.NativePageFactory;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabIdManager;
import org.chromium.chrome.browser.tabmodel.EmptyTabModelSelectorObserver;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelDelegate;
import org.chromium.chrome.browser.tabmodel.TabModelImpl;
import org.chromium.chrome.browser.tabmodel.TabModelOrderController;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.tabmodel.TabModelSelectorBase;
import org.chromium.chrome.browser.tabmodel.TabModelSelectorTabObserver;
import org.chromium.chrome.browser.tabmodel.TabModelUtils;
import org.chromium.chrome.browser.tabmodel.TabPersistentStore;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.WindowAndroid;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.TabDestroyedEvent;
import com.fennenex.browser.bus.event.TabSelectedEvent;
import com.fennenex.browser.search.history.HistoryManager;

/**
 * Custom Tab Model Selector.
 */
public class NtentTabModelSelector extends TabModelSelectorBase implements TabModelDelegate {

    /**
     * Becomes true at the end of onNativeLibraryReady, after the models and observers are in
     * place.
     */
    private boolean mActiveState = false;

    private NtentTabCreator mRegularTabCreator;
    private NtentTabCreator mIncognitoTabCreator;
    private TabPersistentStore tabSaver;
    private FullscreenManager fullscreenManager;
    /**
     * The tab currently shown. requestToShowTab replaces it and clears it when another tab is
     * chosen.
     */
    private Tab visibleTab;

    private Context context;
    private WindowAndroid windowAndroid;
    /**
     * The overview mode manager. Used to determine if we're in overview or not.
     */
    private OverviewModeBehavior mOverviewModeBehavior;

    /**
     * A {@link CloseAllTabsDelegate} that handles requests to close all tabs.
     */
    private TabModelSelector.CloseAllTabsDelegate closeAllTabsDelegate;

    /**
     * Decides whether newly created tabs open in the foreground.
     */
    private final TabModelOrderController mOrderController;

    public NtentTabModelSelector(Context context, WindowAndroid windowAndroid, TabCreatorManager tabCreatorManager) {
        this.context = context;
        this.windowAndroid = windowAndroid;
        TabPersistentStore.TabPersistentStoreObserver tabPersistentStoreObserver = new TabPersistentStore.TabPersistentStoreObserver() {
            @Override
            public void onStateLoaded(Context context) {
                // Tab state counts as initialized only once the store reports that its saved state
                // has loaded.
                markTabStateInitialized();
            }

            @Override
            public void onDetailsRead(int index, int id, String url, boolean isStandardActiveIndex, boolean isIncognitoActiveIndex) {
            }

            @Override
            public void onInitialized(int tabCount) {
                RecordHistogram.recordCountHistogram("Tabs.CountAtStartup", tabCount);
            }

            @Override
            public void onMetadataSavedAsynchronously() {
            }
        };
        // The store gets this selector as its model source, and its observer sees the load and
        // startup-count callbacks above.
        tabSaver = new TabPersistentStore(this, 0, context, tabCreatorManager, tabPersistentStoreObserver);
        mOrderController = new TabModelOrderController(this);
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        this.fullscreenManager = fullscreenManager;
        // The creators are null until onNativeLibraryReady runs, so calling this earlier throws a
        // NullPointerException. Existing tabs in both models are updated below, and later tabs
        // receive the manager through the creators.
        mRegularTabCreator.setFullscreenManager(fullscreenManager);
        mIncognitoTabCreator.setFullscreenManager(fullscreenManager);
        List<TabModel> modelList = this.getModels();
        for (TabModel tabModel : modelList) {
            for (int i = 0; i < tabModel.getCount(); i++) {
                tabModel.getTabAt(i).setFullscreenManager(fullscreenManager);
            }
        }
    }

    /**
     * Assigned in onNativeLibraryReady and read by the observers and by cacheTabBitmap, so
     * thumbnail work needs that call first.
     */
    TabContentManager tabContentManager;

    public void onNativeLibraryReady(TabContentManager tabContentManager) {
        this.tabContentManager = tabContentManager;
        // Both creators share the store, the order controller and this selector; they differ only
        // in the incognito flag.
        mRegularTabCreator = new NtentTabCreator(context, windowAndroid, tabContentManager, false, this, tabSaver, mOrderController);
        mIncognitoTabCreator = new NtentTabCreator(context, windowAndroid, tabContentManager, true, this, tabSaver, mOrderController);
        // The models are built before setTabModel below, because each creator needs its model
        // before it can add tabs.
        NtentTabModel regularTabModel = new NtentTabModel(false, mRegularTabCreator, mIncognitoTabCreator, mOrderController, tabContentManager, tabSaver, this, false);
        NtentTabModel incognitoTabModel = new NtentTabModel(true, mRegularTabCreator, mIncognitoTabCreator, mOrderController, tabContentManager, tabSaver, this, false);
        tabSaver.setTabContentManager(tabContentManager);
        mRegularTabCreator.setTabModel(regularTabModel);
        mIncognitoTabCreator.setTabModel(incognitoTabModel);
        initialize(isIncognitoSelected(), regularTabModel, incognitoTabModel);

        addObserver(new EmptyTabModelSelectorObserver() {
            @Override
            public void onNewTabCreated(Tab tab) {
                // Only tabs found in the current model have their thumbnail invalidated, and only
                // if the URL changed.
                if (TabModelUtils.getTabById(getCurrentModel(), tab.getId()) != null) {
                    NtentTabModelSelector.this.tabContentManager.invalidateIfChanged(tab.getId(), tab.getUrl());
                }
            }
        });

        mActiveState = true;

        // The observer is not kept in a field; its constructor receives this selector so that it
        // can follow the selector's tabs.
        new TabModelSelectorTabObserver(this) {
            @Override
            public void onPageLoadStarted(Tab tab, String url) {
                String tabUrl = tab.getUrl();
                // Native pages keep a thumbnail that is invalidated for the new URL, while a web
                // page loses its cached thumbnail as soon as loading starts.
                if (NativePageFactory.isNativePageUrl(tabUrl, tab.isIncognito())) {
                    tabContentManager.invalidateTabThumbnail(tab.getId(), tabUrl);
                } else {
                    tabContentManager.removeTabThumbnail(tab.getId());
                }
            }

            @Override
            public void onPageLoadFinished(Tab tab) {
                // A finished web page outside incognito is recorded for the history screen, the
                // quick-nav grid and analytics.
                if (!tab.isIncognito() && !tab.isNativePage()) {
                    HistoryManager.getInstance(context).addSearchHistoryToDb(tab.getUrl(), tab.getTitle());
                    HistoryManager.getInstance(context).addQuickNavEntry(tab.getTitle(), tab.getUrl());
                    AnalyticsManager.getInstance(context).addEvent(AnalyticsConstants.Analytics.EVENT_URL_LOADED);
                }
            }

            @Override
            public void onPageLoadFailed(Tab tab, int errorCode) {
            }

            @Override
            public void onCrash(Tab tab, boolean sadTabShown) {
                // The thumbnail is dropped only when the crash replaced the page with the sad-tab
                // screen.
                if (sadTabShown) {
                    tabContentManager.removeTabThumbnail(tab.getId());
                }
            }

            @Override
            public void onDestroyed(Tab tab) {
                super.onDestroyed(tab);
                // Subscribers receive the total tab count across both models once the base
                // handling has run.
                OttoBus.getInstance().post(new TabDestroyedEvent(getTotalTabCount()));
            }

            @Override
            public void onUrlUpdated(Tab tab) {
                // Thumbnail refresh is limited to tabs belonging to the model currently in use.
                if (getModelForTabId(tab.getId()) == getCurrentModel()) {
                    tabContentManager.invalidateIfChanged(tab.getId(), tab.getUrl());
                }
            }

            @Override
            public void onShown(Tab tab) {
                super.onShown(tab);
                // Bus subscribers are told which tab became shown after the base handling.
                OttoBus.getInstance().post(new TabSelectedEvent(tab));
            }
        };
    }

    public TabCreatorManager.TabCreator getTabCreator(boolean incognito) {
        return incognito ? mIncognitoTabCreator : mRegularTabCreator;
    }

    @Override
    public Tab openNewTab(LoadUrlParams loadUrlParams, TabModel.TabLaunchType type, Tab parent, boolean incognito) {
        TabCreatorManager.TabCreator activeTabCreator = getTabCreator(incognito);
        return activeTabCreator.createNewTab(loadUrlParams, type, parent);
    }

    @Override
    public void requestToShowTab(Tab tab, TabModel.TabSelectionType type) {
        // True only for a tab launched from an external app; it is used to skip thumbnail caching
        // when such a tab is newly selected.
        final boolean tabRequiresContentReload = tab != null && tab.getLaunchType() == TabModel.TabLaunchType.FROM_EXTERNAL_APP;

        // Switch-latency timing starts only when moving to a different, non-native tab.
        if (visibleTab != tab && tab != null && !tab.isNativePage()) {
            TabModelImpl.startTabSwitchLatencyTiming(type);
        }

        // A previous tab that needs reload is not hidden or saved here; it simply stops being the
        // visible tab when the new one takes over below.
        if (visibleTab != null && visibleTab != tab && !visibleTab.needsReload()) {
            if (visibleTab.isInitialized()) {
                // Cache all the tab layers when the selection is initiated.
                if (!visibleTab.isClosing()
                        && (!tabRequiresContentReload || type != TabModel.TabSelectionType.FROM_NEW)) {
                    // For example, switching from tab A to tab B, where B came from an external
                    // app and the switch type is FROM_NEW, skips caching A's thumbnail; A is still
                    // hidden and queued for saving.
                    cacheTabBitmap(visibleTab);
                }

                visibleTab.hide();
                tabSaver.addTabToSaveQueue(visibleTab);
            }

            visibleTab = null;
        }

        if (tab != null) {
            // Reselecting the tab that is already visible and shown only loads it if needed.
            // Otherwise the tab becomes visible and is shown, except for FROM_EXIT, where it is
            // recorded as visible but show is not called.
            if (visibleTab == tab && !visibleTab.isHidden()) {
                tab.loadIfNeeded();
            } else {
                tab.setFullscreenManager(fullscreenManager);
                visibleTab = tab;
                if (type != TabModel.TabSelectionType.FROM_EXIT) {
                    tab.show(type);
                }
            }
        } else {
            // A null tab only notifies listeners that the selection changed.
            notifyChanged();
        }

    }

    @Override
    public void setCloseAllTabsDelegate(CloseAllTabsDelegate delegate) {
        closeAllTabsDelegate = delegate;
    }

    @Override
    public boolean closeAllTabsRequest(boolean incognito) {
        // Without a delegate, the request is refused and reports false.
        return closeAllTabsDelegate != null ? closeAllTabsDelegate.closeAllTabsRequest(incognito) : false;
    }

    public void setOverviewModeBehavior(OverviewModeBehavior overviewModeBehavior) {
        assert overviewModeBehavior != null;
        mOverviewModeBehavior = overviewModeBehavior;
    }

    @Override
    public boolean isInOverviewMode() {
        // Reports false until an overview behavior has been set.
        return mOverviewModeBehavior != null && mOverviewModeBehavior.overviewVisible();
    }

    @Override
    public boolean isSessionRestoreInProgress() {
        return false;
    }

    @Override
    public void destroy() {
        // The store is torn down before the base selector releases the models.
        tabSaver.destroy();
        super.destroy();
    }

    private void cacheTabBitmap(Tab tab) {
        if (tab != null) {
            tabContentManager.cacheTabThumbnail(tab);
        }
    }

    public int loadTabs() {
        // A negative result skips the counter bump. For example, a result of 12 advances the
        // shared tab-id counter to 12.
        int nextId = tabSaver.loadState();
        if (nextId >= 0) {
            TabIdManager.getInstance().incrementIdCounterTo(nextId);
        }
        int tabsToRestore = tabSaver.getRestoredTabCount();
        // Restoration is passed true only when at least one tab was found to restore; the count is
        // returned either way.
        boolean doIncognitoSwitch = tabsToRestore > 0;

        restoreTabs(doIncognitoSwitch);

        return tabsToRestore;
    }

    private void restoreTabs(boolean setActive) {
        tabSaver.restoreTabs(setActive);
    }

    public void saveTabs() {
        // Closures still pending, such as those waiting on an undo, are committed first, so the
        // written state no longer includes those tabs.
        commitAllTabClosures();
        tabSaver.saveState();
    }

    @Override
    public Tab getCurrentTab() {
        // There are no models before initialize runs, so null is returned instead of asking the
        // base class.
        if (getModels().size() > 0) {
            return super.getCurrentTab();
        }
        return null;
    }
}
