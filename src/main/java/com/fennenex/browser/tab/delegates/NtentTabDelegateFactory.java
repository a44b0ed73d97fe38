/*
 * Builds the per-tab delegates, each wired to the context and TabModelSelector that the factory
 * was created with. The web contents delegate gets the selector, and the intercept navigation
 * delegate gets a new NtentNavigationHandler built around a NavigationDelegate on the same
 * context. Context menus are turned off, while app banners and top controls use the base factory's
 * behaviour. createNewTabDelegateFactory copies both values, so tabs opened from a tab are wired
 * the same way.
 */
package com.fennenex.browser.tab.delegates;

import android.content.Context;
import android.view.ContextMenu;

import com.fennenex.browser.tab.NavigationDelegate;
import com.fennenex.browser.tab.NtentNavigationHandler;

import org.chromium.chrome.browser.ChromeActivity;
import org.chromium.chrome.browser.banners.AppBannerManager;
import org.chromium.chrome.browser.contextmenu.ContextMenuHelper;
import org.chromium.chrome.browser.contextmenu.ContextMenuParams;
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator;
import org.chromium.chrome.browser.tab.InterceptNavigationDelegateImpl;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabDelegateFactory;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.chrome.browser.tab.TopControlsVisibilityDelegate;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;

public class NtentTabDelegateFactory extends TabDelegateFactory {
    private Context context;
    private TabModelSelector tabModelSelector;

    /**
     * Both values are kept for the factory's lifetime and passed on to every delegate it creates.
     */
    public NtentTabDelegateFactory(Context context, TabModelSelector tabModelSelector) {
        this.context = context;
        this.tabModelSelector = tabModelSelector;
    }

    @Override
    public TabWebContentsDelegateAndroid createWebContentsDelegate(
            Tab tab, ChromeActivity activity) {
        // The delegate finds the tab's model and tab creator through the selector, not through the
        // activity.
        return new NtentTabWebContentsDelegateAndroid(tab,tabModelSelector);
    }

    @Override
    public InterceptNavigationDelegateImpl createInterceptNavigationDelegate(
            Tab tab, ChromeActivity activity) {
        // Each call builds its own handler and NavigationDelegate, so navigation handling state is
        // never shared between tabs.
        return new NtentInterceptNavigationDelegateImpl(
                context,new NtentNavigationHandler(new NavigationDelegate(context)),activity, tab, tabModelSelector);
    }

    @Override
    public ContextMenuPopulator createContextMenuPopulator(Tab tab, ChromeActivity activity) {
        return new ContextMenuPopulator() {
            @Override
            public boolean shouldShowContextMenu(ContextMenuParams params) {
                // Returning false for any params means no context menu is shown for tabs that use
                // this factory.
                return false;
            }

            @Override
            public void buildContextMenu(ContextMenu menu, Context context, ContextMenuParams params) {

            }

            @Override
            public boolean onItemSelected(ContextMenuHelper helper, ContextMenuParams params, int itemId) {
                return false;
            }
        };
    }

    @Override
    public AppBannerManager createAppBannerManager(Tab tab) {
        return super.createAppBannerManager(tab);
    }

    @Override
    public TopControlsVisibilityDelegate createTopControlsVisibilityDelegate(Tab tab) {
        return super.createTopControlsVisibilityDelegate(tab);
    }

    @Override
    public TabDelegateFactory createNewTabDelegateFactory() {
        // A new factory with the same context and selector, so delegates of child tabs behave like
        // their parent's.
        return new NtentTabDelegateFactory(context, tabModelSelector);
    }
}
