/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's preference service. What the app sets is dropped; no renderer would read it.
 * The engine holds no page data here (no cache, cookies, passwords or form data), so clearing browsing data reports back at once.
 */
package org.chromium.chrome.browser.preferences;

public class PrefServiceBridge {

    private static PrefServiceBridge instance;

    /**
     * Told when the engine has cleared the browsing data it was asked to clear.
     */
    public interface OnClearBrowsingDataListener {
        void onBrowsingDataCleared();
    }

    public static PrefServiceBridge getInstance() {
        if (instance == null) {
            instance = new PrefServiceBridge();
        }
        return instance;
    }

    public void setAllowCookiesEnabled(boolean allow) {
    }

    public void setBlockThirdPartyCookiesEnabled(boolean block) {
    }

    public void setRememberPasswordsEnabled(boolean remember) {
    }

    public void setDoNotTrackEnabled(boolean enabled) {
    }

    public void setAllowPopupsEnabled(boolean allow) {
    }

    public void setJavaScriptEnabled(boolean enabled) {
    }

    public void setJavaScriptAllowed(String pattern, boolean allow) {
    }

    public void clearBrowsingData(OnClearBrowsingDataListener listener, boolean history, boolean cache,
            boolean cookies, boolean passwords, boolean formData) {
        if (listener != null) {
            listener.onBrowsingDataCleared();
        }
    }
}
