/*
 * Stand-in for the browser engine (org.chromium), which is not available: one entry of a context
 * menu.
 */
package org.chromium.chrome.browser.contextmenu;

public interface ContextMenuItem {
    int getItemId();

    String getTitle();
}
