/*
 * Stand-in for the browser engine (org.chromium), which is not available: the back/forward list
 * of a page's web contents and the loads that move along it.
 */
package org.chromium.content_public.browser;

public interface NavigationController {
    void loadUrl(LoadUrlParams params);

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    void goForward();

    void reload(boolean checkForRepost);

    void goToNavigationIndex(int index);

    int getLastCommittedEntryIndex();

    void cancelPendingReload();

    void continuePendingReload();
}
