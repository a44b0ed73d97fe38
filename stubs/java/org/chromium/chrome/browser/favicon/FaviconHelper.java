/*
 * Stand-in for the browser engine (org.chromium), which is not available: looks up favicons in the
 * profile's favicon store. No page is fetched here, so the store stays empty: every lookup answers
 * that there is no favicon.
 */
package org.chromium.chrome.browser.favicon;

import android.os.Handler;
import android.os.Looper;

import org.chromium.chrome.browser.profiles.Profile;

public class FaviconHelper {

    public interface FaviconImageCallback {
        void onFaviconAvailable(android.graphics.Bitmap image, String iconUrl);
    }

    private boolean destroyed;

    /** Returns whether the lookup was started; when it was, the callback gets the answer on the main thread. */
    public boolean getLocalFaviconImageForURL(Profile profile, String pageUrl, int desiredSizeInPixel,
            final FaviconImageCallback faviconImageCallback) {
        if (destroyed) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                faviconImageCallback.onFaviconAvailable(null, "");
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
