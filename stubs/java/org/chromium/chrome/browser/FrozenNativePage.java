/*
 * Stand-in for the browser engine (org.chromium), which is not available: the placeholder the
 * engine leaves in a background tab for a native page it has released. The stand-in never
 * releases native pages, so it only names the type.
 */
package org.chromium.chrome.browser;

public abstract class FrozenNativePage implements NativePage {
}
