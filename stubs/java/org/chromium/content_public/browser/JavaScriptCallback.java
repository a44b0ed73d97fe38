/*
 * Stand-in for the browser engine (org.chromium), which is not available: receives the result of
 * a script run in a page.
 */
package org.chromium.content_public.browser;

public interface JavaScriptCallback {
    void handleJavaScriptResult(String jsonResult);
}
