/*
 * Stand-in for the browser engine (org.chromium), which is not available: the shared delegate for
 * web contents that wait for their tab. The stand-in keeps the contents it was handed.
 */
package org.chromium.chrome.browser.document;

import org.chromium.content_public.browser.WebContents;

import java.util.ArrayList;
import java.util.List;

public class DocumentWebContentsDelegate {

    private static DocumentWebContentsDelegate instance;

    private final List<WebContents> attached = new ArrayList<>();

    public static DocumentWebContentsDelegate getInstance() {
        if (instance == null) instance = new DocumentWebContentsDelegate();
        return instance;
    }

    public void attachDelegate(WebContents webContents) {
        attached.add(webContents);
    }
}
