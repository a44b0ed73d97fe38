/*
 * Stand-in for the browser engine (org.chromium), which is not available: the manager of the top
 * controls' position and of full-screen (overlay) video. It keeps the state it is given.
 */
package org.chromium.chrome.browser.fullscreen;

public abstract class FullscreenManager {

    private boolean overlayVideoMode;
    private boolean contentViewScrolling;
    private float topControlsOffset;
    private float topContentOffset;

    public void onContentViewScrollingStateChanged(boolean scrolling) {
        contentViewScrolling = scrolling;
    }

    public boolean isOverlayVideoMode() {
        return overlayVideoMode;
    }

    public void setOverlayVideoMode(boolean enabled) {
        overlayVideoMode = enabled;
    }

    public void setPositionsForTab(float topControlsOffset, float topContentOffset) {
        this.topControlsOffset = topControlsOffset;
        this.topContentOffset = topContentOffset;
    }
}
