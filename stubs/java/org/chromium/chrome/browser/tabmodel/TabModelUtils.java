/*
 * Stand-in for the browser engine (org.chromium), which is not available: look-ups over a list of
 * tabs.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public class TabModelUtils {

    public static Tab getCurrentTab(TabList model) {
        int index = model.index();
        return index >= 0 && index < model.getCount() ? model.getTabAt(index) : null;
    }

    public static Tab getTabById(TabList model, int id) {
        for (int i = 0; i < model.getCount(); i++) {
            Tab tab = model.getTabAt(i);
            if (tab != null && tab.getId() == id) return tab;
        }
        return null;
    }

    public static boolean setIndex(TabModel model, int index) {
        if (index < 0 || index >= model.getCount()) return false;
        model.setIndex(index, TabModel.TabSelectionType.FROM_USER);
        return true;
    }
}
