/*
 * Stand-in for the browser engine (org.chromium), which is not available: makes the delegates a
 * tab hands its work to. The engine's base makes plain ones.
 */
package org.chromium.chrome.browser.tab;

import org.chromium.chrome.browser.ChromeActivity;
import org.chromium.chrome.browser.banners.AppBannerManager;
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator;
import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler;

public class TabDelegateFactory {

    public TabWebContentsDelegateAndroid createWebContentsDelegate(Tab tab, ChromeActivity activity) {
        return new TabWebContentsDelegateAndroid(tab, activity);
    }

    public InterceptNavigationDelegateImpl createInterceptNavigationDelegate(Tab tab, ChromeActivity activity) {
        return new InterceptNavigationDelegateImpl(new ExternalNavigationHandler(), activity, tab);
    }

    public ContextMenuPopulator createContextMenuPopulator(Tab tab, ChromeActivity activity) {
        return null;
    }

    /** The stand-in shows no app-install banners. */
    public AppBannerManager createAppBannerManager(Tab tab) {
        return null;
    }

    public TopControlsVisibilityDelegate createTopControlsVisibilityDelegate(Tab tab) {
        return new TopControlsVisibilityDelegate();
    }

    public TabDelegateFactory createNewTabDelegateFactory() {
        return new TabDelegateFactory();
    }
}
