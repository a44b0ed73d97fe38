/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's preference service. It keeps what the app sets; no renderer reads it.
 * The engine holds no page data here (no cache, cookies, passwords or form data), so clearing browsing data keeps what was asked and reports back at once.
 */
package org.chromium.chrome.browser.preferences;

public class PrefServiceBridge {

    private static PrefServiceBridge instance;

    private boolean allowCookies;
    private boolean blockThirdPartyCookies;
    private boolean rememberPasswords;
    private boolean doNotTrack;
    private boolean allowPopups;
    private boolean javaScriptEnabled;
    private boolean[] lastCleared;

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
        allowCookies = allow;
    }

    public void setBlockThirdPartyCookiesEnabled(boolean block) {
        blockThirdPartyCookies = block;
    }

    public void setRememberPasswordsEnabled(boolean remember) {
        rememberPasswords = remember;
    }

    public void setDoNotTrackEnabled(boolean enabled) {
        doNotTrack = enabled;
    }

    public void setAllowPopupsEnabled(boolean allow) {
        allowPopups = allow;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        javaScriptEnabled = enabled;
    }

    public void setJavaScriptAllowed(String pattern, boolean allow) {
    }

    public void clearBrowsingData(OnClearBrowsingDataListener listener, boolean history, boolean cache,
            boolean cookies, boolean passwords, boolean formData) {
        lastCleared = new boolean[] {history, cache, cookies, passwords, formData};
        if (listener != null) {
            listener.onBrowsingDataCleared();
        }
    }
}
