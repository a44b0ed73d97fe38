/*
 * Stand-in for the browser engine (org.chromium), which is not available: the browsing profile
 * (history, favicons, settings) of the user. The stand-in has one.
 */
package org.chromium.chrome.browser.profiles;

public class Profile {

    private static final Profile lastUsedProfile = new Profile();

    public static Profile getLastUsedProfile() {
        return lastUsedProfile;
    }
}
