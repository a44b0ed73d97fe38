/*
 * Stand-in for the browser engine (org.chromium), which is not available: the scene layer that
 * draws a list of tabs. There is no native compositor, so the native pointer stays 0 and the
 * native frame calls (which the app reaches by reflection, by these names) do nothing.
 */
package org.chromium.chrome.browser.compositor.scene_layer;

import android.content.Context;
import android.graphics.Rect;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.Layout;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.ui.resources.ResourceManager;

public class TabListSceneLayer extends SceneLayer {

    private long mNativePtr;

    /**
     * The body is empty in this stub, so no layers are pushed and no frame is built; in the
     * engine, this method builds the frame from the layout's tabs, putting one layer per tab
     * through the native scene layer.
     */
    public void pushLayers(Context context, Rect viewport, Rect contentViewport, Layout layout,
            LayerTitleCache layerTitleCache, TabContentManager tabContentManager,
            ResourceManager resourceManager) {
    }

    private void nativeBeginBuildingFrame(long nativeTabListSceneLayer) {
    }

    private void nativeFinishBuildingFrame(long nativeTabListSceneLayer) {
    }

    private void nativePutLayer(long nativeTabListSceneLayer, int id, int toolbarResourceId,
            int closeButtonResourceId, int shadowResourceId, int contourResourceId,
            int backLogoResourceId, int borderResourceId, boolean canUseLiveLayer,
            int tabBackgroundColor, int dropShadowColor, int borderColor, boolean incognito,
            boolean isPortrait, float x, float y, float width, float height, float contentWidth,
            float contentHeight, float visibleContentHeight, float shadowX, float shadowY,
            float shadowWidth, float shadowHeight, float clipX, float clipY, float clipWidth,
            float clipHeight, float pivotX, float pivotY, float rotationX, float rotationY,
            float alpha, float borderAlpha, float decorationAlpha, float shadowAlpha,
            float borderCloseButtonAlpha, float toolbarHeight, float staticToViewBlend,
            float borderScale, float saturation, float brightness, boolean showToolbar,
            int toolbarBackgroundColor, boolean anonymizeToolbar, int toolbarTextBoxResource,
            int toolbarTextBoxBackgroundColor, float toolbarTextBoxAlpha, float toolbarAlpha,
            float toolbarYOffset, float sideBorderScale, boolean attachContent,
            boolean insetVerticalBorder, LayerTitleCache layerTitleCache,
            TabContentManager tabContentManager, ResourceManager resourceManager) {
    }
}
