/*
 * Stand-in for the browser engine (org.chromium), which is not available: hears what happens to a
 * tab.
 */
package org.chromium.chrome.browser.tab;

import org.chromium.content_public.browser.WebContents;

public interface TabObserver {
    void onShown(Tab tab);

    void onHidden(Tab tab);

    void onDestroyed(Tab tab);

    void onUrlUpdated(Tab tab);

    /** The tab's view changed: a native page shows, or another one, or the rendered page again. */
    void onContentChanged(Tab tab);

    void onPageLoadStarted(Tab tab, String url);

    void onPageLoadFinished(Tab tab);

    void onPageLoadFailed(Tab tab, int errorCode);

    void onCrash(Tab tab, boolean sadTabShown);

    void webContentsCreated(Tab tab, WebContents sourceWebContents, long openerRenderFrameId,
            String frameName, String targetUrl, WebContents newWebContents);
}
