/*
 * Stand-in for the browser engine (org.chromium), which is not available: decides whether a
 * navigation leaves the browser for another app. The engine's own rules are not rebuilt: this
 * base keeps every navigation in the browser, and a subclass decides otherwise.
 */
package org.chromium.chrome.browser.externalnav;

public class ExternalNavigationHandler {

    public enum OverrideUrlLoadingResult {
        NO_OVERRIDE,
        OVERRIDE_WITH_EXTERNAL_INTENT,
        OVERRIDE_WITH_CLOBBERING_TAB,
        OVERRIDE_WITH_ASYNC_ACTION
    }

    public OverrideUrlLoadingResult shouldOverrideUrlLoading(ExternalNavigationParams params) {
        return OverrideUrlLoadingResult.NO_OVERRIDE;
    }

    public boolean canExternalAppHandleUrl(String url) {
        return false;
    }
}
