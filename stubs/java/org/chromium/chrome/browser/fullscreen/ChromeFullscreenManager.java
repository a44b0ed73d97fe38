/*
 * Stand-in for the browser engine (org.chromium), which is not available: the browser's
 * full-screen manager (so far only the type the layouts name).
 */
package org.chromium.chrome.browser.fullscreen;

public class ChromeFullscreenManager extends FullscreenManager {
}
