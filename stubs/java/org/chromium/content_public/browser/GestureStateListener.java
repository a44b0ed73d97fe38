/*
 * Stand-in for the browser engine (org.chromium), which is not available: hears flings and
 * scrolls of a page.
 */
package org.chromium.content_public.browser;

public abstract class GestureStateListener {

    public void onFlingStartGesture(int vx, int vy, int scrollOffsetY, int scrollExtentY) {
    }

    public void onFlingEndGesture(int scrollOffsetY, int scrollExtentY) {
    }

    public void onScrollStarted(int scrollOffsetY, int scrollExtentY) {
    }

    public void onScrollEnded(int scrollOffsetY, int scrollExtentY) {
    }
}
