/*
 * Stand-in for the browser engine (org.chromium), which is not available: what carries out a
 * context-menu choice (the app only names the type).
 */
package org.chromium.chrome.browser.contextmenu;

public interface ContextMenuItemDelegate {
}
