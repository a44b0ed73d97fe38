/*
 * Stack layout that renders its tab cards through its own NtentBaseTabSceneLayer instead of the
 * parent's scene layer. getSceneLayer returns that layer. Each updateSceneLayer call lets the
 * parent update first and then pushes this layout's tabs into the layer.
 */
package com.fennenex.browser.tab.layout;

import android.content.Context;
import android.graphics.Rect;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.LayoutRenderHost;
import org.chromium.chrome.browser.compositor.layouts.LayoutUpdateHost;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;
import org.chromium.chrome.browser.compositor.layouts.phone.StackLayout;
import org.chromium.chrome.browser.compositor.scene_layer.SceneLayer;
import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.ui.resources.ResourceManager;

public class NtentLayout extends StackLayout {

    /**
     * Created with the layout and kept for its lifetime, so every frame reuses the same layer.
     */
    private AbstractTabSceneLayer sceneLayer = new NtentBaseTabSceneLayer();

    public NtentLayout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
                       EventFilter eventFilter) {
        super(context, updateHost, renderHost, eventFilter);
    }

    @Override
    protected SceneLayer getSceneLayer() {
        return sceneLayer;
    }

    @Override
    protected void updateSceneLayer(Rect viewport, Rect contentViewport,
                                    LayerTitleCache layerTitleCache, TabContentManager tabContentManager,
                                    ResourceManager resourceManager, ChromeFullscreenManager fullscreenManager) {
        super.updateSceneLayer(viewport, contentViewport, layerTitleCache, tabContentManager, resourceManager,
                fullscreenManager);
        // The layer reads getLayoutTabsToRender and getOrientation from this layout. Its
        // pushLayers does nothing while the layer's native pointer is zero.
        sceneLayer.pushLayers(getContext(), viewport, contentViewport, this, layerTitleCache,
                tabContentManager, resourceManager);
    }
}
