/*
 * Stand-in for the browser engine (org.chromium), which is not available: an ordered list of tabs
 * with one of them selected.
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public interface TabList {
    /** The selected tab's position, -1 when the list is empty. */
    int index();

    int getCount();

    Tab getTabAt(int index);
}
