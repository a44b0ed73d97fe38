/*
 * Stand-in for the browser engine (org.chromium), which is not available: what a tab's web
 * contents ask of the browser (new windows, focus, keys, closing). The stand-in's pages open no
 * windows and send no keys, so the base does nothing.
 */
package org.chromium.chrome.browser.tab;

import android.graphics.Rect;
import android.view.KeyEvent;

import org.chromium.chrome.browser.ChromeActivity;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.content_public.browser.WebContents;

public class TabWebContentsDelegateAndroid {

    public TabWebContentsDelegateAndroid(Tab tab, ChromeActivity activity) {
    }

    public void activateContents() {
    }

    public boolean addNewContents(WebContents sourceWebContents, WebContents webContents,
            int disposition, Rect initialPosition, boolean userGesture) {
        return false;
    }

    protected TabModel getTabModel() {
        return null;
    }

    public void handleKeyboardEvent(KeyEvent event) {
    }

    public boolean shouldResumeRequestsForCreatedWindow() {
        return true;
    }

    public void showRepostFormWarningDialog() {
    }

    public boolean takeFocus(boolean reverse) {
        return false;
    }

    public void webContentsCreated(WebContents sourceWebContents, long openerRenderFrameId,
            String frameName, String targetUrl, WebContents newWebContents) {
    }

    public void closeContents() {
    }

    /** Pages here never ask for focus, so the activity is never in the background for it. */
    protected void bringActivityToForeground() {
    }

    /** Media keys go to the system's media session; nothing plays media here. */
    private void handleMediaKey(KeyEvent e) {
    }
}
