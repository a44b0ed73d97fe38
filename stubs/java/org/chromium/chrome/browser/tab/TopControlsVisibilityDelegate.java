/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names (who may show or hide the top controls).
 */
package org.chromium.chrome.browser.tab;

public class TopControlsVisibilityDelegate {
}
