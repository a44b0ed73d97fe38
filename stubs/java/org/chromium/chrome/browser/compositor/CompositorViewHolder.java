/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view that hosts the
 * compositor. Nothing is composited; it hosts the layout manager and hands out the title cache.
 * It shows the current tab's view inside itself, which is its native page's view while it has one;
 * a rendered page and the tab overview would be the compositor's drawing, so nothing shows for them.
 * The calls that would wire the native compositor to the toolbar and the full-screen manager have
 * nothing to wire here and do nothing.
 */
package org.chromium.chrome.browser.compositor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.chrome.browser.compositor.layouts.LayoutManagerChrome;
import org.chromium.chrome.browser.compositor.layouts.LayoutManagerHost;
import org.chromium.chrome.browser.compositor.layouts.content.ContentOffsetProvider;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.contextualsearch.ContextualSearchManagementDelegate;
import org.chromium.chrome.browser.dom_distiller.ReaderModeManagerDelegate;
import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.EmptyTabModelSelectorObserver;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.tabmodel.TabModelSelectorTabObserver;
import org.chromium.chrome.browser.widget.ControlContainer;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

public class CompositorViewHolder extends FrameLayout implements LayoutManagerHost,
        ContentOffsetProvider {

    private final LayerTitleCache titleCache = new LayerTitleCache();
    private final DynamicResourceLoader dynamicResourceLoader = new DynamicResourceLoader();
    private TabModelSelector tabModelSelector;
    private View tabView;

    public CompositorViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestRender() {
        invalidate();
    }

    @Override
    public LayerTitleCache getTitleCache() {
        return titleCache;
    }

    public void setRootView(View rootView) {
    }

    /** The stand-in draws into no surface of its own: this view takes its place. */
    public View getSurfaceView() {
        return this;
    }

    public DynamicResourceLoader getDynamicResourceLoader() {
        return dynamicResourceLoader;
    }

    public ContentOffsetProvider getContentOffsetProvider() {
        return this;
    }

    public void onNativeLibraryReady(WindowAndroid windowAndroid, TabContentManager tabContentManager) {
    }

    public void setLayoutManager(LayoutManagerChrome layoutManager) {
    }

    public void setFullscreenHandler(ChromeFullscreenManager fullscreenManager) {
    }

    public void setControlContainer(ControlContainer controlContainer) {
    }

    public void onFinishNativeInitialization(TabModelSelector tabModelSelector,
            TabCreatorManager tabCreatorManager, TabContentManager tabContentManager,
            ViewGroup androidContentContainer,
            ContextualSearchManagementDelegate contextualSearchManager,
            ReaderModeManagerDelegate readerModeManager) {
        this.tabModelSelector = tabModelSelector;
        new TabModelSelectorTabObserver(tabModelSelector) {
            @Override
            public void onShown(Tab tab) {
                showCurrentTab();
            }

            @Override
            public void onContentChanged(Tab tab) {
                showCurrentTab();
            }
        };
        tabModelSelector.addObserver(new EmptyTabModelSelectorObserver() {
            @Override
            public void onChange() {
                showCurrentTab();
            }
        });
        showCurrentTab();
    }

    /** Puts the selected tab's view in place of the one shown before. */
    private void showCurrentTab() {
        Tab tab = tabModelSelector.getCurrentTab();
        View view = tab != null ? tab.getView() : null;
        if (view == tabView) return;
        if (tabView != null) removeView(tabView);
        tabView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void resetFlags() {
    }
}
