/*
 * Animation layout that draws its tabs with its own NtentBaseTabSceneLayer. getSceneLayer returns
 * that layer. Each updateSceneLayer call runs the parent update first and then has the layer
 * rebuild its frame from this layout's tabs.
 */
package com.fennenex.browser.tab.layout;

import android.content.Context;
import android.graphics.Rect;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.LayoutRenderHost;
import org.chromium.chrome.browser.compositor.layouts.LayoutUpdateHost;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;
import org.chromium.chrome.browser.compositor.layouts.phone.SimpleAnimationLayout;
import org.chromium.chrome.browser.compositor.scene_layer.SceneLayer;
import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.ui.resources.ResourceManager;

public class NtentAnimationLayout extends SimpleAnimationLayout {

    /**
     * One scene layer for each layout, created with the object and reused for every frame.
     */
    private AbstractTabSceneLayer sceneLayer = new NtentBaseTabSceneLayer();

    public NtentAnimationLayout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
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
        // Passing this layout lets pushLayers read the tabs to render and the orientation from it.
        // The frame is pushed after the parent update has run.
        sceneLayer.pushLayers(getContext(), viewport, contentViewport, this, layerTitleCache,
                tabContentManager, resourceManager);
    }
}
