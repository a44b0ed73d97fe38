/*
 * Stand-in for the browser engine (org.chromium), which is not available: shows and hides a
 * page's video in full screen.
 */
package org.chromium.content.browser;

import android.view.View;

public interface ContentVideoViewClient {
    void enterFullscreenVideo(View videoView);

    void exitFullscreenVideo();
}
