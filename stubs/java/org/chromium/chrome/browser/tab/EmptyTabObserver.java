/*
 * Stand-in for the browser engine (org.chromium), which is not available: a tab observer that
 * does nothing unless overridden.
 */
package org.chromium.chrome.browser.tab;

import org.chromium.content_public.browser.WebContents;

public class EmptyTabObserver implements TabObserver {

    @Override
    public void onShown(Tab tab) {
    }

    @Override
    public void onHidden(Tab tab) {
    }

    @Override
    public void onDestroyed(Tab tab) {
    }

    @Override
    public void onUrlUpdated(Tab tab) {
    }

    @Override
    public void onContentChanged(Tab tab) {
    }

    @Override
    public void onPageLoadStarted(Tab tab, String url) {
    }

    @Override
    public void onPageLoadFinished(Tab tab) {
    }

    @Override
    public void onPageLoadFailed(Tab tab, int errorCode) {
    }

    @Override
    public void onCrash(Tab tab, boolean sadTabShown) {
    }

    @Override
    public void webContentsCreated(Tab tab, WebContents sourceWebContents,
            long openerRenderFrameId, String frameName, String targetUrl,
            WebContents newWebContents) {
    }
}
