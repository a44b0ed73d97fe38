/*
 * Stand-in for the browser engine (org.chromium), which is not available: what is known about a
 * navigation when deciding whether another app should take it.
 */
package org.chromium.chrome.browser.externalnav;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabRedirectHandler;

public class ExternalNavigationParams {

    private final String url;
    private final boolean isIncognito;
    private final String referrerUrl;
    private final int pageTransition;
    private final boolean isRedirect;
    private final Tab tab;
    private final boolean applicationMustBeInForeground;
    private final TabRedirectHandler redirectHandler;
    private final boolean openInNewTab;
    private final boolean isBackgroundTabNavigation;
    private final boolean isMainFrame;
    private final boolean hasUserGesture;
    private final boolean shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent;

    private ExternalNavigationParams(Builder b) {
        url = b.url;
        isIncognito = b.isIncognito;
        referrerUrl = b.referrerUrl;
        pageTransition = b.pageTransition;
        isRedirect = b.isRedirect;
        tab = b.tab;
        applicationMustBeInForeground = b.applicationMustBeInForeground;
        redirectHandler = b.redirectHandler;
        openInNewTab = b.openInNewTab;
        isBackgroundTabNavigation = b.isBackgroundTabNavigation;
        isMainFrame = b.isMainFrame;
        hasUserGesture = b.hasUserGesture;
        shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent = b.shouldCloseContents;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMainFrame() {
        return isMainFrame;
    }

    public boolean isBackgroundTabNavigation() {
        return isBackgroundTabNavigation;
    }

    public static class Builder {
        private final String url;
        private final boolean isIncognito;
        private final String referrerUrl;
        private final int pageTransition;
        private final boolean isRedirect;
        private Tab tab;
        private boolean applicationMustBeInForeground;
        private TabRedirectHandler redirectHandler;
        private boolean openInNewTab;
        private boolean isBackgroundTabNavigation;
        private boolean isMainFrame;
        private boolean hasUserGesture;
        private boolean shouldCloseContents;

        public Builder(String url, boolean isIncognito, String referrer, int pageTransition,
                boolean isRedirect) {
            this.url = url;
            this.isIncognito = isIncognito;
            this.referrerUrl = referrer;
            this.pageTransition = pageTransition;
            this.isRedirect = isRedirect;
        }

        public Builder setTab(Tab tab) {
            this.tab = tab;
            return this;
        }

        public Builder setApplicationMustBeInForeground(boolean v) {
            applicationMustBeInForeground = v;
            return this;
        }

        public Builder setRedirectHandler(TabRedirectHandler handler) {
            redirectHandler = handler;
            return this;
        }

        public Builder setOpenInNewTab(boolean v) {
            openInNewTab = v;
            return this;
        }

        public Builder setIsBackgroundTabNavigation(boolean v) {
            isBackgroundTabNavigation = v;
            return this;
        }

        public Builder setIsMainFrame(boolean v) {
            isMainFrame = v;
            return this;
        }

        public Builder setHasUserGesture(boolean v) {
            hasUserGesture = v;
            return this;
        }

        public Builder setShouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent(boolean v) {
            shouldCloseContents = v;
            return this;
        }

        public ExternalNavigationParams build() {
            return new ExternalNavigationParams(this);
        }
    }
}
