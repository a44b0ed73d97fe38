/*
 * Stand-in for the browser engine (org.chromium), which is not available: a navigation as it is
 * offered to the app before it starts.
 */
package org.chromium.components.navigation_interception;

public class NavigationParams {
    public final String url;
    public final String referrer;
    public final int pageTransitionType;
    public final boolean isRedirect;
    public final boolean hasUserGesture;
    public final boolean hasUserGestureCarryover;
    public final boolean isMainFrame;
    public final boolean isExternalProtocol;

    public NavigationParams(String url, String referrer, int pageTransitionType,
            boolean isRedirect, boolean hasUserGesture, boolean hasUserGestureCarryover,
            boolean isMainFrame, boolean isExternalProtocol) {
        this.url = url;
        this.referrer = referrer;
        this.pageTransitionType = pageTransitionType;
        this.isRedirect = isRedirect;
        this.hasUserGesture = hasUserGesture;
        this.hasUserGestureCarryover = hasUserGestureCarryover;
        this.isMainFrame = isMainFrame;
        this.isExternalProtocol = isExternalProtocol;
    }
}
