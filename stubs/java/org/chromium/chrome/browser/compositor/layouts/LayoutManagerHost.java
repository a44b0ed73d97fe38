/*
 * Stand-in for the browser engine (org.chromium), which is not available: what a layout manager
 * asks of the view hosting it.
 */
package org.chromium.chrome.browser.compositor.layouts;

import android.content.Context;

import org.chromium.chrome.browser.compositor.LayerTitleCache;

public interface LayoutManagerHost {
    void requestRender();

    LayerTitleCache getTitleCache();

    Context getContext();
}
