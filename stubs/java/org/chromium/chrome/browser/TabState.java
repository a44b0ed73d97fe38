/*
 * Stand-in for the browser engine (org.chromium), which is not available: the saved state of a
 * tab. The stand-in keeps the page's URL and title.
 */
package org.chromium.chrome.browser;

public class TabState {

    public final String url;
    public final String title;

    public TabState(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
