/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's autofill data; the stand-in has no form data to fill.
 */
package org.chromium.chrome.browser.autofill;

public class PersonalDataManager {

    public static void setAutofillEnabled(boolean enabled) {
    }
}
