/*
 * Stand-in for the browser engine (org.chromium), which is not available: follows a navigation
 * and the redirects it goes through, from the user's gesture on.
 */
package org.chromium.chrome.browser.tab;

import android.content.Context;

public class TabRedirectHandler {

    private boolean onNavigation;
    private int lastCommittedEntryIndexBeforeNavigation = -1;

    public TabRedirectHandler(Context context) {
    }

    /** A load that is not a redirect starts a new navigation; redirects belong to it. */
    public void updateNewUrlLoading(int pageTransType, boolean isRedirect, boolean hasUserGesture,
            long lastUserInteractionTime, int lastCommittedEntryIndex) {
        if (!isRedirect) {
            onNavigation = true;
            lastCommittedEntryIndexBeforeNavigation = lastCommittedEntryIndex;
        }
    }

    public boolean isOnNavigation() {
        return onNavigation;
    }

    public int getLastCommittedEntryIndexBeforeStartingNavigation() {
        return lastCommittedEntryIndexBeforeNavigation;
    }
}
