/*
 * Stand-in for the browser engine (org.chromium), which is not available: the app's hooks into a
 * page's view (top-control offsets, full-screen video).
 */
package org.chromium.content.browser;

public class ContentViewClient {

    public void onOffsetsForFullscreenChanged(float topControlsOffsetY, float topContentOffsetY,
            float bottomControlsOffsetY) {
    }

    public ContentVideoViewClient getContentVideoViewClient() {
        return null;
    }
}
