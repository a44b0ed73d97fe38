/*
 * Stand-in for the browser engine (org.chromium), which is not available: the view holding the
 * toolbar that the compositor and the full-screen manager move with the page.
 */
package org.chromium.chrome.browser.widget;

import org.chromium.chrome.browser.compositor.layouts.eventfilter.EdgeSwipeHandler;
import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

public interface ControlContainer {
    void getProgressBarDrawingInfo(ClipDrawableProgressBar$DrawingInfo drawingInfo);

    int getToolbarBackgroundColor();

    ViewResourceAdapter getToolbarResourceAdapter();

    void setSwipeHandler(EdgeSwipeHandler handler);
}
