/*
 * Callback a handler keeps so it can run Javascript text in a page.
 */
package com.fennenex.browser.tab.javascript;

public interface OutgoingJavascriptBridge {
    void executeJavascript(String jsText);
}
