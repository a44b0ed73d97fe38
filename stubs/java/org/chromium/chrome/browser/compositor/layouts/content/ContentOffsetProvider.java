/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names.
 */
package org.chromium.chrome.browser.compositor.layouts.content;

public interface ContentOffsetProvider {
}
