/*
 * Supplies a new NtentLayout whenever the Chromium layout manager asks its overview factory for an
 * overview layout, passing the context, hosts and event filter through unchanged.
 */
package com.fennenex.browser.tab.layout;

import android.content.Context;

import org.chromium.chrome.browser.compositor.layouts.Layout;
import org.chromium.chrome.browser.compositor.layouts.LayoutManagerChrome;
import org.chromium.chrome.browser.compositor.layouts.LayoutRenderHost;
import org.chromium.chrome.browser.compositor.layouts.LayoutUpdateHost;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;

public class NtentTabLayoutFactory implements LayoutManagerChrome.OverviewLayoutFactoryDelegate {

    @Override
    public Layout createOverviewLayout(Context context, LayoutUpdateHost updateHost, LayoutRenderHost renderHost, EventFilter eventFilter) {
        return new NtentLayout(context, updateHost, renderHost, eventFilter);
    }
}
