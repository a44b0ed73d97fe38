/*
 * Rebuilds the tab switcher compositor frame by calling the native frame builders of
 * TabListSceneLayer through reflection, while subclasses choose the drawables and colors.
 * pushLayers reads the private mNativePtr field, opens a frame, sends one layer for each tab to
 * render with positions converted from dp to pixels, then closes the frame. Each native call looks
 * up its method by name in TabListSceneLayer and makes it accessible, so these calls depend on
 * that class's private method names and parameter lists. Errors thrown through invoke are printed
 * and ignored, so one failed layer does not stop the frame.
 */
package com.fennenex.browser.tab.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;

import com.fennenex.browser.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.Layout;
import org.chromium.chrome.browser.compositor.layouts.components.LayoutTab;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.scene_layer.TabListSceneLayer;
import org.chromium.ui.resources.ResourceManager;

/**
 * A class based off of TabListSceneLayer that allows easier overriding of this class.
 *
 * This change provides the ability to modify how TabListSceneLayer operates which will allow us to have more control
 * for Ntent.
 */
public abstract class AbstractTabSceneLayer extends TabListSceneLayer {

    // pushLayers from TabListSceneLayer
    @Override
    public void pushLayers(Context context, Rect viewport, Rect contentViewport, Layout layout,
                           LayerTitleCache layerTitleCache, TabContentManager tabContentManager,
                           ResourceManager resourceManager) {
        // A zero pointer means there is no native layer to draw into, so nothing is built. The
        // pointer is read again through reflection on every call.
        if (getNativePointer() == 0) return;

        Resources res = context.getResources();
        // Scale factor from dp to pixels. With density 2.0, a tab at render X 10 dp is sent as 20
        // px.
        float dpToPx = res.getDisplayMetrics().density;

        LayoutTab[] tabs = layout.getLayoutTabsToRender();
        // A null tab array counts as zero tabs, so begin and finish still run and an empty frame
        // is built.
        int tabCount = tabs != null ? tabs.length : 0;

        // The order is begin, one put for each tab, then finish, so every put must fall between
        // the two native frame calls.
        callNativeBeginBuildingFrame();
        for (int i = 0; i < tabCount; i++) {
            LayoutTab tab = tabs[i];
            assert tab.isVisible() : "LayoutTab in that list should be visible";

            float decorationAlpha = tab.getDecorationAlpha();
            // Each tab picks its incognito or normal border, close button and border tint through
            // the subclass getters, once per tab per frame.
            int borderResId = getBorderResourceId(tab.isIncognito());
            int closeButtonResId = getCloseButtonResourceId(tab.isIncognito());
            // borderTint is a color resource id, and it is resolved with res.getColor in the call
            // below. In that call the arguments are matched by position. The viewport rect fills
            // the crop slots. The clipped values fill the clip slots, with width and height capped
            // at the scaled content size: clipped 300 dp against scaled 250 dp at density 2 gives
            // 500 px. Each decoration alpha is multiplied by the tab's decoration alpha, so a
            // border alpha of 0.5 times 0.4 gives 0.2. attach_content is always true.
            int borderTint = getBorderColorResourceId(tab.isIncognito());
            // Orientation 1 is portrait; 36dp is the toolbar height.
            callNativePutLayer(getNativePointer(), tab.getId(), getToolbarResourceId(),
                    closeButtonResId, getShadowResourceId(), getContourResourceId(), getBackLogoResourceId(),
                    borderResId,
                    tab.canUseLiveTexture(), tab.getBackgroundColor(),
                    res.getColor(getBackgroundColorResourceId()), res.getColor(borderTint),
                    tab.isIncognito(), layout.getOrientation() == 1,
                    tab.getRenderX() * dpToPx, tab.getRenderY() * dpToPx,
                    tab.getScaledContentWidth() * dpToPx,
                    tab.getScaledContentHeight() * dpToPx,
                    tab.getOriginalContentWidth() * dpToPx,
                    tab.getOriginalContentHeight() * dpToPx,
                    contentViewport.height(),
                    viewport.left, viewport.top, viewport.width(),
                    viewport.height(), tab.getClippedX() * dpToPx,
                    tab.getClippedY() * dpToPx,
                    Math.min(tab.getClippedWidth(),
                            tab.getScaledContentWidth()) * dpToPx,
                    Math.min(tab.getClippedHeight(),
                            tab.getScaledContentHeight()) * dpToPx,
                    tab.getTiltXPivotOffset() * dpToPx, tab.getTiltYPivotOffset() * dpToPx,
                    tab.getTiltX(), tab.getTiltY(), tab.getAlpha(),
                    tab.getBorderAlpha() * decorationAlpha, decorationAlpha,
                    tab.getShadowOpacity() * decorationAlpha,
                    tab.getBorderCloseButtonAlpha() * decorationAlpha,
                    36.0F * dpToPx,
                    tab.getStaticToViewBlend(), tab.getBorderScale(),
                    tab.getSaturation(), tab.getBrightness(), tab.showToolbar(),
                    Color.BLACK, tab.anonymizeToolbar(), R.drawable.ntent_searchbar,
                    tab.getTextBoxBackgroundColor(),
                    tab.getTextBoxAlpha(), tab.getToolbarAlpha(),
                    tab.getToolbarYOffset() *  dpToPx,
                    tab.getSideBorderScale(),
                    true,
                    tab.insetBorderVertical(),
                    layerTitleCache, tabContentManager, resourceManager);
        }
        // Closes the frame opened by callNativeBeginBuildingFrame, also when no tab was put.
        callNativeFinishBuildingFrame();
    }

    /**
     * Resource id for the toolbar drawn on each tab card, sent as toolbarResourceId.
     */
    protected abstract int getToolbarResourceId();

    /**
     * Close button drawable, chosen for each tab by its incognito flag.
     */
    protected abstract int getCloseButtonResourceId(boolean incognito);

    protected abstract int getShadowResourceId();

    protected abstract int getContourResourceId();

    protected abstract int getBackLogoResourceId();

    /**
     * Border frame drawable, chosen for each tab by its incognito flag.
     */
    protected abstract int getBorderResourceId(boolean incognito);

    /**
     * Must return a color resource id, because pushLayers resolves it with Resources.getColor to
     * get the border color.
     */
    protected abstract int getBorderColorResourceId(boolean incoginto);

    /**
     * Color resource id that is resolved with Resources.getColor and passed in the dropShadowColor
     * slot of the native layer call.
     */
    protected abstract int getBackgroundColorResourceId();

    /*
     * Use reflection to trick Java in to accessing the private methods
     */

    private void callNativeBeginBuildingFrame() {
        // The native method that begins the frame is found by name and invoked on this object,
        // with the native pointer as its only argument. Invoke and access errors are printed and
        // swallowed. A missing method throws NoSuchMethodError from getMethod, which is not caught
        // here.
        try {
            Method m = getMethod("nativeBeginBuildingFrame");
            m.invoke(this, getNativePointer());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void callNativeFinishBuildingFrame() {
        // Same lookup and error handling as callNativeBeginBuildingFrame, here for the native call
        // that ends the frame.
        try {
            Method m = getMethod("nativeFinishBuildingFrame");
            m.invoke(this, getNativePointer());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters mirror the native put-layer method one for one, because invoke passes them by
     * position. Reordering two values of the same type silently swaps them. A wrong count or type
     * makes invoke throw IllegalArgumentException, which is not caught.
     */
    private void callNativePutLayer(long nativePointer,
                                    int id,
                                    int toolbarResourceId,
                                    int closeButtonResourceId,
                                    int shadowResourceId,
                                    int contourResourceId,
                                    int backLogoResourceId,
                                    int resourceId,
                                    boolean canUseLiveLayer,
                                    int backgroundColor,
                                    int dropShadowColor,
                                    int borderColor,
                                    boolean isIncognito,
                                    boolean isPortrait,
                                    float tabOffsetX,
                                    float tabOffsetY,
                                    float tabWidth,
                                    float tabHeight,
                                    float contentWidth,
                                    float contentHeight,
                                    float contentViewHeight,
                                    float crop_x,
                                    float crop_y,
                                    float crop_width,
                                    float crop_height,
                                    float clipX,
                                    float clipY,
                                    float clipWidth,
                                    float clipHeight,
                                    float pivotOffsetX,
                                    float pivotOffsetY,
                                    float rotationX,
                                    float rotationY,
                                    float alpha,
                                    float border_alpha,
                                    float decoration_alpha,
                                    float shadow_alpha,
                                    float border_close_button_alpha,
                                    float toolbar_height,
                                    float static_to_view_blend,
                                    float border_scale,
                                    float saturation,
                                    float brightness,
                                    boolean showToolbar,
                                    int toolbar_background_color,
                                    boolean anonymize,
                                    int textbox_resource_id,
                                    int textbox_background_color,
                                    float text_box_alpha,
                                    float toolbar_alpha,
                                    float toolbar_y_offset,
                                    float side_border_scale,
                                    boolean attach_content,
                                    boolean inset_border,
                                    LayerTitleCache layerTitleCache,
                                    TabContentManager tabContentManager,
                                    ResourceManager resourceManager
                                    ) {
        try {
            Method m = getMethod("nativePutLayer");
            // Primitive arguments are boxed for invoke and unboxed to the native method's types,
            // and the receiver is this object.
            m.invoke(this, nativePointer,
                    id,
                    toolbarResourceId,
                    closeButtonResourceId,
                    shadowResourceId,
                    contourResourceId,
                    backLogoResourceId,
                    resourceId,
                    canUseLiveLayer,
                    backgroundColor,
                    dropShadowColor,
                    borderColor,
                    isIncognito,
                    isPortrait,
                    tabOffsetX,
                    tabOffsetY,
                    tabWidth,
                    tabHeight,
                    contentWidth,
                    contentHeight,
                    contentViewHeight,
                    crop_x,
                    crop_y,
                    crop_width,
                    crop_height,
                    clipX,
                    clipY,
                    clipWidth,
                    clipHeight,
                    pivotOffsetX,
                    pivotOffsetY,
                    rotationX,
                    rotationY,
                    alpha,
                    border_alpha,
                    decoration_alpha,
                    shadow_alpha,
                    border_close_button_alpha,
                    toolbar_height,
                    static_to_view_blend,
                    border_scale,
                    saturation,
                    brightness,
                    showToolbar,
                    toolbar_background_color,
                    anonymize,
                    textbox_resource_id,
                    textbox_background_color,
                    text_box_alpha,
                    toolbar_alpha,
                    toolbar_y_offset,
                    side_border_scale,
                    attach_content,
                    inset_border,
                    layerTitleCache,
                    tabContentManager,
                    resourceManager
            );
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /*
     * Quick and dirty reflection utils
     */

    private Method getMethod(String name) {
        // Only the methods declared directly on TabListSceneLayer are searched, and the first one
        // with a matching name wins. getDeclaredMethods has no fixed order, so this relies on the
        // name being unique there.
        for (Method method : TabListSceneLayer.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                // Lets private methods be invoked. The flag is set again on each lookup, because
                // nothing is cached.
                method.setAccessible(true);
                return method;
            }
        }
        // NoSuchMethodError is an Error, so the callers' catch blocks do not stop it.
        throw new NoSuchMethodError();
    }

    private long getNativePointer() {
        try {
            // mNativePtr is private in TabListSceneLayer, so it is read through reflection from
            // this instance each time.
            Field field = TabListSceneLayer.class.getDeclaredField("mNativePtr");
            field.setAccessible(true);
            return field.getLong(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only after a lookup or access failure has been printed, so callers get an
        // unchecked exception instead of a pointer.
        throw new RuntimeException();
    }
}
