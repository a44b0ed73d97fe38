/*
 * Stand-in for the browser engine (org.chromium), which is not available: the selector's common
 * part. Before initialize it holds no models: no tabs, normal model "selected".
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.tab.Tab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class TabModelSelectorBase implements TabModelSelector {

    private final ObserverList<TabModelSelectorObserver> mObservers = new ObserverList<>();
    private List<TabModel> mTabModels = Collections.emptyList();
    private int mActiveModelIndex;

    protected void initialize(boolean startIncognito, TabModel... models) {
        mTabModels = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(models)));
        mActiveModelIndex = startIncognito ? 1 : 0;
        for (TabModel model : mTabModels) {
            model.addObserver(new EmptyTabModelObserver() {
                @Override
                public void didAddTab(Tab tab, TabModel.TabLaunchType type) {
                    if (type != TabModel.TabLaunchType.FROM_RESTORE) {
                        for (TabModelSelectorObserver observer : mObservers) observer.onNewTabCreated(tab);
                    }
                }
            });
        }
        notifyChanged();
    }

    @Override
    public List<TabModel> getModels() {
        return mTabModels;
    }

    @Override
    public TabModel getModel(boolean incognito) {
        if (mTabModels.isEmpty()) return null;
        return mTabModels.get(incognito ? 1 : 0);
    }

    @Override
    public TabModel getCurrentModel() {
        if (mTabModels.isEmpty()) return null;
        return mTabModels.get(mActiveModelIndex);
    }

    @Override
    public boolean isIncognitoSelected() {
        return mActiveModelIndex == 1;
    }

    /** Selecting the other model shows its current tab. */
    @Override
    public void selectModel(boolean incognito) {
        TabModel oldModel = getCurrentModel();
        mActiveModelIndex = incognito ? 1 : 0;
        TabModel newModel = getCurrentModel();
        if (oldModel == newModel) return;
        for (TabModelSelectorObserver observer : mObservers) observer.onTabModelSelected(newModel, oldModel);
        if (newModel.index() >= 0) newModel.setIndex(newModel.index(), TabModel.TabSelectionType.FROM_USER);
        notifyChanged();
    }

    @Override
    public Tab getCurrentTab() {
        return TabModelUtils.getCurrentTab(getCurrentModel());
    }

    @Override
    public int getTotalTabCount() {
        int count = 0;
        for (TabModel model : mTabModels) count += model.getCount();
        return count;
    }

    @Override
    public Tab getTabById(int id) {
        for (TabModel model : mTabModels) {
            Tab tab = TabModelUtils.getTabById(model, id);
            if (tab != null) return tab;
        }
        return null;
    }

    @Override
    public TabModel getModelForTabId(int id) {
        for (TabModel model : mTabModels) {
            if (TabModelUtils.getTabById(model, id) != null) return model;
        }
        return null;
    }

    @Override
    public boolean closeTab(Tab tab) {
        TabModel model = getModelForTabId(tab.getId());
        return model != null && model.closeTab(tab);
    }

    /** Tabs close at once here, so no closure is ever pending. */
    @Override
    public void commitAllTabClosures() {
    }

    @Override
    public void addObserver(TabModelSelectorObserver observer) {
        mObservers.addObserver(observer);
    }

    @Override
    public void removeObserver(TabModelSelectorObserver observer) {
        mObservers.removeObserver(observer);
    }

    @Override
    public void destroy() {
        for (TabModel model : mTabModels) model.destroy();
        mTabModels = Collections.emptyList();
    }

    protected void notifyChanged() {
        for (TabModelSelectorObserver observer : mObservers) observer.onChange();
    }

    protected void markTabStateInitialized() {
        for (TabModelSelectorObserver observer : mObservers) observer.onTabStateInitialized();
    }
}
