/*
 * Stand-in for the browser engine (org.chromium), which is not available: a page that a tab shows
 * with an Android view instead of rendered web content.
 */
package org.chromium.chrome.browser;

import android.view.View;

public interface NativePage {
    View getView();

    String getTitle();

    String getUrl();

    String getHost();

    int getBackgroundColor();

    int getThemeColor();

    void updateForUrl(String url);

    void destroy();
}
