/*
 * Stand-in for the browser engine (org.chromium), which is not available: what is known about a
 * navigation when deciding whether another app should take it.
 */
package org.chromium.chrome.browser.externalnav;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabRedirectHandler;

/**
 * Both flags stay false unless setIsBackgroundTabNavigation or setIsMainFrame is called before
 * build.
 */
public class ExternalNavigationParams {

    private final String url;
    private final boolean isBackgroundTabNavigation;
    private final boolean isMainFrame;

    private ExternalNavigationParams(Builder b) {
        url = b.url;
        isBackgroundTabNavigation = b.isBackgroundTabNavigation;
        isMainFrame = b.isMainFrame;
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

    /** Keeps the URL and the two flags read back; the rest it is given is dropped. */
    public static class Builder {
        private final String url;
        private boolean isBackgroundTabNavigation;
        private boolean isMainFrame;

        /**
         * isIncognito, referrer, pageTransition and isRedirect are ignored here; the engine's
         * params class keeps them and exposes them through getters such as isIncognito and
         * getReferrerUrl.
         */
        public Builder(String url, boolean isIncognito, String referrer, int pageTransition,
                boolean isRedirect) {
            this.url = url;
        }

        public Builder setTab(Tab tab) {
            return this;
        }

        public Builder setApplicationMustBeInForeground(boolean v) {
            return this;
        }

        public Builder setRedirectHandler(TabRedirectHandler handler) {
            return this;
        }

        public Builder setOpenInNewTab(boolean v) {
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
            return this;
        }

        public Builder setShouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent(boolean v) {
            return this;
        }

        public ExternalNavigationParams build() {
            return new ExternalNavigationParams(this);
        }
    }
}
