/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * names (it always passes null).
 */
package org.chromium.chrome.browser.contextualsearch;

public interface ContextualSearchManagementDelegate {
}
