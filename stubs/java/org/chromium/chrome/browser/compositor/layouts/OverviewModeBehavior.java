/*
 * Stand-in for the browser engine (org.chromium), which is not available: whether the tab
 * switcher (overview) shows, and who hears it come and go.
 */
package org.chromium.chrome.browser.compositor.layouts;

public interface OverviewModeBehavior {

    interface OverviewModeObserver {
        void onOverviewModeStartedShowing(boolean showToolbar);

        void onOverviewModeFinishedShowing();

        void onOverviewModeStartedHiding(boolean showToolbar, boolean delayAnimation);

        void onOverviewModeFinishedHiding();
    }

    boolean overviewVisible();

    void addOverviewModeObserver(OverviewModeObserver listener);

    void removeOverviewModeObserver(OverviewModeObserver listener);
}
