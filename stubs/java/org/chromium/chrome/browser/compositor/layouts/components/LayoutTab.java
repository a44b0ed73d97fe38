/*
 * Stand-in for the browser engine (org.chromium), which is not available: the drawing state of
 * one tab in a layout (position, size, tilt, alphas, colours). Nothing animates it here, so a tab
 * sits unscaled at the origin, fully opaque.
 */
package org.chromium.chrome.browser.compositor.layouts.components;

import android.graphics.Color;

public class LayoutTab {

    private final int id;
    private final boolean incognito;
    private float originalContentWidth;
    private float originalContentHeight;
    private float maxContentWidth;
    private float maxContentHeight;
    private boolean showToolbar;
    private boolean initFromHostCalled;
    private int backgroundColor = Color.WHITE;
    private boolean canUseLiveTexture = true;
    private int textBoxBackgroundColor = Color.WHITE;
    private float textBoxAlpha = 1f;

    public LayoutTab(int id, boolean incognito, float maxContentWidth, float maxContentHeight,
            boolean showCompositedView, boolean isNewlyCreated) {
        this.id = id;
        this.incognito = incognito;
        init(maxContentWidth, maxContentHeight, showCompositedView, isNewlyCreated);
    }

    public void init(float maxContentWidth, float maxContentHeight, boolean showCompositedView,
            boolean isNewlyCreated) {
        this.originalContentWidth = maxContentWidth;
        this.originalContentHeight = maxContentHeight;
        this.maxContentWidth = maxContentWidth;
        this.maxContentHeight = maxContentHeight;
    }

    /**
     * This stub drops shouldStall and toolbarBackgroundColor, which Chromium's LayoutTab keeps.
     */
    public void initFromHost(int backgroundColor, boolean shouldStall, boolean canUseLiveTexture,
            int toolbarBackgroundColor, int textBoxBackgroundColor, float textBoxAlpha) {
        this.backgroundColor = backgroundColor;
        this.canUseLiveTexture = canUseLiveTexture;
        this.textBoxBackgroundColor = textBoxBackgroundColor;
        this.textBoxAlpha = textBoxAlpha;
        this.initFromHostCalled = true;
    }

    /** A title is drawn for a tab that has been set up from its host. */
    public boolean isTitleNeeded() {
        return initFromHostCalled;
    }

    public void setMaxContentWidth(float width) {
        maxContentWidth = width;
    }

    public void setMaxContentHeight(float height) {
        maxContentHeight = height;
    }

    public void setShowToolbar(boolean show) {
        showToolbar = show;
    }

    public int getId() {
        return id;
    }

    public boolean isIncognito() {
        return incognito;
    }

    /**
     * Always true in this stub. Chromium's LayoutTab returns a visibility flag that layouts set.
     */
    public boolean isVisible() {
        return true;
    }

    public boolean canUseLiveTexture() {
        return canUseLiveTexture;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextBoxBackgroundColor() {
        return textBoxBackgroundColor;
    }

    public float getTextBoxAlpha() {
        return textBoxAlpha;
    }

    public boolean showToolbar() {
        return showToolbar;
    }

    public boolean anonymizeToolbar() {
        return false;
    }

    public boolean insetBorderVertical() {
        return false;
    }

    /**
     * Fixed at 0 in this stub. Chromium's LayoutTab returns the position a layout assigns.
     */
    public float getRenderX() {
        return 0f;
    }

    public float getRenderY() {
        return 0f;
    }

    public float getScaledContentWidth() {
        return Math.min(originalContentWidth, maxContentWidth);
    }

    public float getScaledContentHeight() {
        return Math.min(originalContentHeight, maxContentHeight);
    }

    public float getOriginalContentWidth() {
        return originalContentWidth;
    }

    public float getOriginalContentHeight() {
        return originalContentHeight;
    }

    public float getClippedX() {
        return 0f;
    }

    public float getClippedY() {
        return 0f;
    }

    public float getClippedWidth() {
        return getScaledContentWidth();
    }

    public float getClippedHeight() {
        return getScaledContentHeight();
    }

    public float getTiltXPivotOffset() {
        return 0f;
    }

    public float getTiltYPivotOffset() {
        return 0f;
    }

    public float getTiltX() {
        return 0f;
    }

    public float getTiltY() {
        return 0f;
    }

    /**
     * Fixed at 1 in this stub. Chromium's LayoutTab returns an alpha that layouts animate.
     */
    public float getAlpha() {
        return 1f;
    }

    public float getBorderAlpha() {
        return 1f;
    }

    public float getDecorationAlpha() {
        return 1f;
    }

    public float getShadowOpacity() {
        return 1f;
    }

    public float getBorderCloseButtonAlpha() {
        return 1f;
    }

    public float getStaticToViewBlend() {
        return 0f;
    }

    public float getBorderScale() {
        return 1f;
    }

    public float getSaturation() {
        return 1f;
    }

    public float getBrightness() {
        return 1f;
    }

    public float getToolbarAlpha() {
        return 1f;
    }

    public float getToolbarYOffset() {
        return 0f;
    }

    public float getSideBorderScale() {
        return 1f;
    }
}
