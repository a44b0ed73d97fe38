/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's remote-debugging server; the stand-in opens no socket.
 */
package org.chromium.chrome.browser;

public class DevToolsServer {

    public enum Security {
        ALLOW_DEBUG_PERMISSION
    }

    public DevToolsServer(String socketNamePrefix) {
    }

    public void setRemoteDebuggingEnabled(boolean enabled, Security security) {
    }
}
