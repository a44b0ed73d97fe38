/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the application names.
 */
package org.chromium.chrome.browser.metrics;

public class VariationsSession {
}
