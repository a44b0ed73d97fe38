/*
 * Stand-in for the browser engine (org.chromium), which is not available: a tab observer that
 * observes every tab of a selector, those it holds now and those added later.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;

public class TabModelSelectorTabObserver extends EmptyTabObserver {

    public TabModelSelectorTabObserver(TabModelSelector selector) {
        TabModelObserver modelObserver = new TabAdder(this);
        for (TabModel model : selector.getModels()) {
            model.addObserver(modelObserver);
            for (int i = 0; i < model.getCount(); i++) model.getTabAt(i).addObserver(this);
        }
    }

    private static class TabAdder extends EmptyTabModelObserver {
        private final TabModelSelectorTabObserver tabObserver;

        TabAdder(TabModelSelectorTabObserver tabObserver) {
            this.tabObserver = tabObserver;
        }

        @Override
        public void didAddTab(Tab tab, TabModel.TabLaunchType type) {
            tab.addObserver(tabObserver);
        }

        @Override
        public void didCloseTab(Tab tab) {
            tab.removeObserver(tabObserver);
        }
    }
}
