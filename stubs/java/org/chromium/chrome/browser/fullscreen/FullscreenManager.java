/*
 * Stand-in for the browser engine (org.chromium), which is not available: the manager of the top
 * controls' position and of full-screen (overlay) video. It keeps only whether overlay video is on.
 */
package org.chromium.chrome.browser.fullscreen;

public abstract class FullscreenManager {

    private boolean overlayVideoMode;

    public void onContentViewScrollingStateChanged(boolean scrolling) {
    }

    public boolean isOverlayVideoMode() {
        return overlayVideoMode;
    }

    public void setOverlayVideoMode(boolean enabled) {
        overlayVideoMode = enabled;
    }

    public void setPositionsForTab(float topControlsOffset, float topContentOffset) {
    }
}
