/*
 * Stand-in for the browser engine (org.chromium), which is not available: the ids of context-menu
 * entries.
 */
package org.chromium.chrome.browser.contextmenu;

public final class ContextMenuItemId {
    public static final int OPEN_IMAGE = 1;
    public static final int OPEN_IMAGE_IN_NEW_TAB = 2;
    public static final int SAVE_IMAGE = 3;
    public static final int SAVE_VIDEO = 4;
}
