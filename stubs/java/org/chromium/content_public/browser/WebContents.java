/*
 * Stand-in for the browser engine (org.chromium), which is not available: the web contents of a
 * tab (the page the renderer would show).
 */
package org.chromium.content_public.browser;

public interface WebContents {
    NavigationController getNavigationController();

    String getUrl();

    String getTitle();

    void stop();

    boolean isLoading();

    void addObserver(WebContentsObserver observer);

    void evaluateJavaScriptForTests(String script, JavaScriptCallback callback);
}
