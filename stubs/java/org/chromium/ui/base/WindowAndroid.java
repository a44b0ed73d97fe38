/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's window wrapper.
 */
package org.chromium.ui.base;

public class WindowAndroid {
}
