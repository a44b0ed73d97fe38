/*
 * Stand-in for the browser engine (org.chromium), which is not available: a compositor layout,
 * the way tabs are arranged on screen. Nothing is drawn; a layout lists the tabs it shows.
 */
package org.chromium.chrome.browser.compositor.layouts;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.components.LayoutTab;
import org.chromium.chrome.browser.compositor.layouts.components.VirtualView;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;
import org.chromium.chrome.browser.compositor.scene_layer.SceneLayer;
import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.ui.resources.ResourceManager;

import java.util.List;

public abstract class Layout {

    private final Context context;

    public Layout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
            EventFilter eventFilter) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Nothing is rendered, so no layout tab is drawn. */
    public LayoutTab[] getLayoutTabsToRender() {
        return null;
    }

    /** 1 is portrait, 2 landscape, as in Configuration. */
    public int getOrientation() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    public void getVirtualViews(List<VirtualView> views) {
    }

    public boolean onBackPressed() {
        return false;
    }

    protected SceneLayer getSceneLayer() {
        return null;
    }

    protected void updateSceneLayer(Rect viewport, Rect contentViewport,
            LayerTitleCache layerTitleCache, TabContentManager tabContentManager,
            ResourceManager resourceManager, ChromeFullscreenManager fullscreenManager) {
    }
}
