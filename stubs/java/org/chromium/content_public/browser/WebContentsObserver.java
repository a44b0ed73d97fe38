/*
 * Stand-in for the browser engine (org.chromium), which is not available: hears the loads of a
 * page's web contents. Every callback does nothing unless overridden.
 */
package org.chromium.content_public.browser;

public abstract class WebContentsObserver {

    public void didStartNavigationToPendingEntry(String url) {
    }

    public void didStartProvisionalLoadForFrame(long frameId, long parentFrameId,
            boolean isMainFrame, String validatedUrl, boolean isErrorPage,
            boolean isIframeSrcdoc) {
    }

    public void didCommitProvisionalLoadForFrame(long frameId, boolean isMainFrame, String url,
            int transitionType) {
    }

    public void navigationEntryCommitted() {
    }

    public void documentLoadedInFrame(long frameId, boolean isMainFrame) {
    }

    public void didFinishLoad(long frameId, String validatedUrl, boolean isMainFrame) {
    }

    public void didFailLoad(boolean isProvisionalLoad, boolean isMainFrame, int errorCode,
            String description, String failingUrl, boolean wasIgnoredByHandler) {
    }

    public void renderProcessGone(boolean wasOomProtected) {
    }

    public void didAttachInterstitialPage() {
    }

    public void mediaSessionStateChanged(boolean isControllable, boolean isPaused) {
    }
}
