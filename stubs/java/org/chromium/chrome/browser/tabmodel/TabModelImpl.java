/*
 * Stand-in for the browser engine (org.chromium), which is not available: the tabs of one kind in
 * a list with a selected one. A tab that opens in the foreground is selected, with its model, once
 * the observers have heard it added; selecting goes through TabModelDelegate.requestToShowTab. Closing a tab destroys it at once
 * (there is no undo) and selects a neighbour; when the last incognito tab closes, the normal model
 * is selected.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tab.Tab;

import java.util.ArrayList;
import java.util.List;

public class TabModelImpl implements TabModel {

    private final boolean mIncognito;
    private final TabModelOrderController mOrderController;
    private final TabModelDelegate mModelDelegate;
    private final List<Tab> mTabs = new ArrayList<>();
    private final ObserverList<TabModelObserver> mObservers = new ObserverList<>();
    private int mIndex = -1;

    /** uma: the engine's usage metrics, which the stand-in does not keep. */
    public TabModelImpl(boolean incognito, TabCreatorManager.TabCreator regularTabCreator,
            TabCreatorManager.TabCreator incognitoTabCreator, Object uma,
            TabModelOrderController orderController, TabContentManager tabContentManager,
            TabPersistentStore tabSaver, TabModelDelegate modelDelegate, boolean isTabbedActivity) {
        mIncognito = incognito;
        mOrderController = orderController;
        mModelDelegate = modelDelegate;
    }

    /** The stand-in opens no DevTools tabs itself. */
    protected Tab createNewTabForDevTools(String url) {
        return null;
    }

    /** Tab switches are not timed here. */
    public static void startTabSwitchLatencyTiming(TabSelectionType type) {
    }

    @Override
    public int index() {
        return mIndex;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    @Override
    public int indexOf(Tab tab) {
        return mTabs.indexOf(tab);
    }

    @Override
    public TabList getComprehensiveModel() {
        return this;
    }

    /** An index outside the list puts the tab at its end. */
    @Override
    public void addTab(Tab tab, int index, TabLaunchType type) {
        for (TabModelObserver observer : mObservers) observer.willAddTab(tab, type);
        if (index < 0 || index > mTabs.size()) index = mTabs.size();
        mTabs.add(index, tab);
        if (mIndex >= index) mIndex++;
        for (TabModelObserver observer : mObservers) observer.didAddTab(tab, type);
        if (mOrderController.willOpenInForeground(type, mIncognito)) {
            if (mModelDelegate.getCurrentModel() != this) mModelDelegate.selectModel(mIncognito);
            setIndex(index, TabSelectionType.FROM_NEW);
        } else if (mIndex == -1) {
            mIndex = index;
        }
    }

    @Override
    public void setIndex(int index, TabSelectionType type) {
        if (index < 0 || index >= mTabs.size()) return;
        Tab last = TabModelUtils.getCurrentTab(this);
        mIndex = index;
        Tab tab = mTabs.get(index);
        if (mModelDelegate.getCurrentModel() == this) mModelDelegate.requestToShowTab(tab, type);
        int lastId = last != null ? last.getId() : Tab.INVALID_TAB_ID;
        for (TabModelObserver observer : mObservers) observer.didSelectTab(tab, type, lastId);
    }

    @Override
    public boolean closeTab(Tab tab) {
        int index = mTabs.indexOf(tab);
        if (index < 0) return false;
        boolean wasSelected = index == mIndex;
        tab.setClosing(true);
        for (TabModelObserver observer : mObservers) observer.willCloseTab(tab, false);
        mTabs.remove(index);
        if (mIndex > index || (wasSelected && mIndex == mTabs.size())) mIndex--;
        tab.destroy();
        for (TabModelObserver observer : mObservers) observer.didCloseTab(tab);
        if (mTabs.isEmpty()) {
            mIndex = -1;
            if (mIncognito && mModelDelegate.getCurrentModel() == this) mModelDelegate.selectModel(false);
            else if (mModelDelegate.getCurrentModel() == this) mModelDelegate.requestToShowTab(null, TabSelectionType.FROM_CLOSE);
        } else if (wasSelected) {
            setIndex(mIndex, TabSelectionType.FROM_CLOSE);
        }
        return true;
    }

    @Override
    public void addObserver(TabModelObserver observer) {
        mObservers.addObserver(observer);
    }

    @Override
    public void removeObserver(TabModelObserver observer) {
        mObservers.removeObserver(observer);
    }

    @Override
    public void destroy() {
        for (Tab tab : new ArrayList<>(mTabs)) tab.destroy();
        mTabs.clear();
        mIndex = -1;
    }
}
