package com.fennenex.browser.tab.javascript;

import java.util.regex.Pattern;

/**
 * Supplies one Javascript object to pages whose host matches getAuthorizedPattern(). The registry
 * rejects implementations whose declared methods carry android.webkit.JavascriptInterface.
 */
public interface AuthorizedJavascriptHandler {
    // The name of the Javascript object that will be returned to webpages.
    String getName();

    // A Pattern determining which sites should have access to the JavascriptInterface.
    Pattern getAuthorizedPattern();

    /**
     * Called when the tab is ready to start interacting with its Javascript API.  The bridge can
     * be saved and subsequent callbacks can execute Javascript at will.
     * @param bridge The bridge used to execute Javascript.
     */
    void onBridgeReady(OutgoingJavascriptBridge bridge);

    /**
     * Called when Javascript calls an authorized function.
     * @param interfaceName The name of the interface to ensure the our Object is being called.
     * @param data The data passed in from Javascript.
     */
    void onResult(String interfaceName, String data);
}
