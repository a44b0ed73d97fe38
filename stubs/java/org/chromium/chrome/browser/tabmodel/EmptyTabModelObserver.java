/*
 * Stand-in for the browser engine (org.chromium), which is not available: a tab model observer
 * that does nothing unless overridden.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

import java.util.List;

public class EmptyTabModelObserver implements TabModelObserver {

    @Override
    public void didSelectTab(Tab tab, TabModel.TabSelectionType type, int lastId) {
    }

    @Override
    public void willCloseTab(Tab tab, boolean animate) {
    }

    @Override
    public void didCloseTab(Tab tab) {
    }

    @Override
    public void willAddTab(Tab tab, TabModel.TabLaunchType type) {
    }

    @Override
    public void didAddTab(Tab tab, TabModel.TabLaunchType type) {
    }

    @Override
    public void didMoveTab(Tab tab, int newIndex, int curIndex) {
    }

    @Override
    public void tabPendingClosure(Tab tab) {
    }

    @Override
    public void tabClosureUndone(Tab tab) {
    }

    @Override
    public void tabClosureCommitted(Tab tab) {
    }

    @Override
    public void allTabsPendingClosure(List<Tab> tabs) {
    }

    @Override
    public void allTabsClosureCommitted() {
    }
}
