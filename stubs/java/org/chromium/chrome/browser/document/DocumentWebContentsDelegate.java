/*
 * Stand-in for the browser engine (org.chromium), which is not available: the shared delegate for
 * web contents that wait for their tab. The stand-in keeps none of the contents it is handed.
 */
package org.chromium.chrome.browser.document;

import org.chromium.content_public.browser.WebContents;

public class DocumentWebContentsDelegate {

    private static DocumentWebContentsDelegate instance;

    public static DocumentWebContentsDelegate getInstance() {
        if (instance == null) instance = new DocumentWebContentsDelegate();
        return instance;
    }

    public void attachDelegate(WebContents webContents) {
    }
}
