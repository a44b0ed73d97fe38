/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the application names.
 */
package org.chromium.chrome.browser.gsa;

public class GSAHelper {
}
