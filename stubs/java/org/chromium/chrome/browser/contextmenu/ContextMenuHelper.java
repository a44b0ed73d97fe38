/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names (the engine's link between a page and its context menu).
 */
package org.chromium.chrome.browser.contextmenu;

public class ContextMenuHelper {
}
