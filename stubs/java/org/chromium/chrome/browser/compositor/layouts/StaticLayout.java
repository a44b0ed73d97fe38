/*
 * Stand-in for the browser engine (org.chromium), which is not available: the layout showing the
 * current tab alone.
 */
package org.chromium.chrome.browser.compositor.layouts;

import android.content.Context;

import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;

public class StaticLayout extends Layout {

    public StaticLayout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost,
            EventFilter eventFilter) {
        super(context, updateHost, renderHost, eventFilter);
    }
}
