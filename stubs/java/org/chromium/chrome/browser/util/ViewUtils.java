/*
 * Stand-in for the browser engine (org.chromium), which is not available: draws a view into a
 * canvas for a thumbnail.
 */
package org.chromium.chrome.browser.util;

import android.graphics.Canvas;
import android.view.View;

public class ViewUtils {

    public static void captureBitmap(View view, Canvas canvas) {
        canvas.save();
        view.draw(canvas);
        canvas.restore();
    }
}
