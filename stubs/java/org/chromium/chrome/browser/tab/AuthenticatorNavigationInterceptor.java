/*
 * Stand-in for the browser engine (org.chromium), which is not available: takes over sign-in
 * (authenticator) URLs. The engine's base takes none.
 */
package org.chromium.chrome.browser.tab;

public class AuthenticatorNavigationInterceptor {

    public boolean handleAuthenticatorUrl(String url) {
        return false;
    }
}
