/*
 * Stand-in for the browser engine (org.chromium), which is not available: only the type the app
 * passes through to layouts.
 */
package org.chromium.chrome.browser.compositor.layouts.eventfilter;

public class EventFilter {
}
