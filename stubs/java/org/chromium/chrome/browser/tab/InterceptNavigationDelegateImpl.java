/*
 * Stand-in for the browser engine (org.chromium), which is not available: asked before each
 * navigation of a tab whether the browser should leave it (to another app). The engine's base
 * leaves none; the app's subclass decides.
 */
package org.chromium.chrome.browser.tab;

import android.util.Log;

import org.chromium.chrome.browser.ChromeActivity;
import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler;
import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler.OverrideUrlLoadingResult;
import org.chromium.components.navigation_interception.NavigationParams;

public class InterceptNavigationDelegateImpl {

    private final Tab tab;

    public InterceptNavigationDelegateImpl(ExternalNavigationHandler externalNavHandler,
            ChromeActivity activity, Tab tab) {
        this.tab = tab;
    }

    public boolean shouldIgnoreNavigation(NavigationParams navigationParams) {
        return false;
    }

    protected void onOverrideUrlLoadingAndLaunchIntent() {
    }

    public void maybeUpdateNavigationHistory() {
    }

    public OverrideUrlLoadingResult getLastOverrideUrlLoadingResultForTests() {
        return OverrideUrlLoadingResult.NO_OVERRIDE;
    }

    /** A tab that has committed nothing yet was opened for this navigation alone. */
    protected boolean shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent() {
        return getLastCommittedEntryIndex() == -1;
    }

    protected int getLastCommittedEntryIndex() {
        if (tab.getWebContents() == null) return -1;
        return tab.getWebContents().getNavigationController().getLastCommittedEntryIndex();
    }

    protected void logBlockedNavigationToDevToolsConsole(String url) {
        Log.w("InterceptNavigation", "Navigation is blocked: " + url);
    }
}
