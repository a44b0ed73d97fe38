/*
 * Stand-in for the browser engine (org.chromium), which is not available: the tabs of one kind
 * (normal or incognito).
 */
package org.chromium.chrome.browser.tabmodel;

import org.chromium.chrome.browser.tab.Tab;

public interface TabModel extends TabList {

    enum TabLaunchType {
        FROM_EXTERNAL_APP,
        FROM_MENU_OR_OVERVIEW,
        FROM_LONGPRESS_FOREGROUND,
        FROM_LONGPRESS_BACKGROUND,
        FROM_INSTANT,
        FROM_RESTORE
    }

    enum TabSelectionType {
        FROM_CLOSE,
        FROM_EXIT,
        FROM_NEW,
        FROM_USER
    }

    int indexOf(Tab tab);

    void addTab(Tab tab, int index, TabLaunchType type);

    boolean closeTab(Tab tab);

    void setIndex(int index, TabSelectionType type);

    TabList getComprehensiveModel();

    void addObserver(TabModelObserver observer);

    void removeObserver(TabModelObserver observer);

    void destroy();
}
