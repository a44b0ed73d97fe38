/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view that hosts the
 * compositor. Nothing is composited; it hosts the layout manager and hands out the title cache.
 */
package org.chromium.chrome.browser.compositor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.chromium.chrome.browser.compositor.layouts.LayoutManagerHost;

public class CompositorViewHolder extends FrameLayout implements LayoutManagerHost {

    private final LayerTitleCache titleCache = new LayerTitleCache();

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

    public void onStart() {
    }

    public void onStop() {
    }

    public void resetFlags() {
    }
}
