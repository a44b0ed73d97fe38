/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's download
 * handler for a tab. The stand-in downloads nothing.
 */
package org.chromium.chrome.browser.download;

import android.content.Context;

import org.chromium.chrome.browser.contextmenu.ContextMenuItemDelegate;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;

public class ChromeDownloadDelegate implements ContextMenuItemDelegate {

    public ChromeDownloadDelegate(Context context, TabModelSelector tabModelSelector, Tab tab) {
    }
}
