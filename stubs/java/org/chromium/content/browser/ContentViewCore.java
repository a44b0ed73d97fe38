/*
 * Stand-in for the browser engine (org.chromium), which is not available: the Java side of a
 * page's view. Nothing is drawn or scrolled; it holds the page's web contents, the objects exposed
 * to page script, the download delegate and the top controls' height. The client and gesture
 * listeners it is given hear nothing and are not kept.
 */
package org.chromium.content.browser;

import android.content.Context;

import org.chromium.chrome.browser.download.ChromeDownloadDelegate;
import org.chromium.content_public.browser.GestureStateListener;
import org.chromium.content_public.browser.WebContents;

import java.util.HashMap;
import java.util.Map;

public class ContentViewCore {

    private final Context context;
    private final WebContents webContents;
    private final Map<String, Object> javascriptInterfaces = new HashMap<>();
    private ChromeDownloadDelegate downloadDelegate;
    private int topControlsHeightPix;
    private boolean topControlsShrinkBlinkSize;

    public ContentViewCore(Context context, WebContents webContents) {
        this.context = context;
        this.webContents = webContents;
    }

    public Context getContext() {
        return context;
    }

    public WebContents getWebContents() {
        return webContents;
    }

    public void setTopControlsHeight(int topControlsHeightPix, boolean topControlsShrinkBlinkSize) {
        this.topControlsHeightPix = topControlsHeightPix;
        this.topControlsShrinkBlinkSize = topControlsShrinkBlinkSize;
    }

    public int getTopControlsHeightPix() {
        return topControlsHeightPix;
    }

    public boolean doTopControlsShrinkBlinkSize() {
        return topControlsShrinkBlinkSize;
    }

    public boolean isScrollInProgress() {
        return false;
    }

    /** A copy, so that interfaces can be removed while going through it. */
    public Map<String, Object> getJavascriptInterfaces() {
        return new HashMap<>(javascriptInterfaces);
    }

    public void addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
    }

    public void removeJavascriptInterface(String name) {
        javascriptInterfaces.remove(name);
    }

    public void setDownloadDelegate(ChromeDownloadDelegate delegate) {
        downloadDelegate = delegate;
    }

    public ChromeDownloadDelegate getDownloadDelegate() {
        return downloadDelegate;
    }

    public void setContentViewClient(ContentViewClient client) {
    }

    public void addGestureStateListener(GestureStateListener listener) {
    }

    public void updateDoubleTapSupport(boolean supportsDoubleTap) {
    }
}
