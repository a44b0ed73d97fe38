/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view that hosts the
 * compositor. Nothing is composited; it hosts the layout manager and hands out the title cache.
 * The calls that would wire the native compositor to the tab models, the toolbar and the
 * full-screen manager have nothing to wire here and do nothing.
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
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.widget.ControlContainer;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

public class CompositorViewHolder extends FrameLayout implements LayoutManagerHost,
        ContentOffsetProvider {

    private final LayerTitleCache titleCache = new LayerTitleCache();
    private final DynamicResourceLoader dynamicResourceLoader = new DynamicResourceLoader();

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
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void resetFlags() {
    }
}
