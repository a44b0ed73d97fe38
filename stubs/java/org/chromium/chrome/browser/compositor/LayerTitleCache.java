/*
 * Stand-in for the browser engine (org.chromium), which is not available: the compositor's cache
 * of tab titles drawn in the tab switcher. The stand-in keeps the titles by tab id.
 */
package org.chromium.chrome.browser.compositor;

import android.util.SparseArray;

import org.chromium.chrome.browser.tab.Tab;

public class LayerTitleCache {

    private final SparseArray<String> titles = new SparseArray<>();

    public String getUpdatedTitle(Tab tab, String defaultTitle) {
        String title = tab.getTitle() != null ? tab.getTitle() : defaultTitle;
        titles.put(tab.getId(), title);
        return title;
    }

    public void remove(int tabId) {
        titles.remove(tabId);
    }
}
