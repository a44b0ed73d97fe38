/*
 * Stand-in for the browser engine (org.chromium), which is not available: a page that draws its
 * own thumbnail when it has changed.
 */
package org.chromium.chrome.browser.compositor.layouts.content;

import android.graphics.Canvas;

public interface InvalidationAwareThumbnailProvider {
    boolean shouldCaptureThumbnail();

    void captureThumbnail(Canvas canvas);
}
