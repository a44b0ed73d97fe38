/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's browser
 * tab. So far it only holds the page's URL, title and favicon and the incognito flag that the app
 * reads, and shows no native page.
 */
package org.chromium.chrome.browser.tab;

import android.graphics.Bitmap;

import org.chromium.chrome.browser.NativePage;

public class Tab {

    private String url;
    private String title;
    private Bitmap favicon;
    private boolean incognito;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getFavicon() {
        return favicon;
    }

    public boolean isIncognito() {
        return incognito;
    }

    public NativePage getNativePage() {
        return null;
    }
}
