/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names (accessibility views of a layout).
 */
package org.chromium.chrome.browser.compositor.layouts.components;

public class VirtualView {
}
