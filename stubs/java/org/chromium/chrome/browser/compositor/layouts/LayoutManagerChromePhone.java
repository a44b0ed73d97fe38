/*
 * Stand-in for the browser engine (org.chromium), which is not available: the phone variant of
 * the layout manager.
 */
package org.chromium.chrome.browser.compositor.layouts;

public class LayoutManagerChromePhone extends LayoutManagerChrome {

    public LayoutManagerChromePhone(LayoutManagerHost host,
            OverviewLayoutFactoryDelegate overviewLayoutFactory) {
        super(host, overviewLayoutFactory);
    }
}
