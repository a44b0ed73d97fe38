/*
 * Stand-in for the browser engine (org.chromium), which is not available: where the compositor
 * draws a toolbar's progress bar (only the type the app names).
 */
package org.chromium.chrome.browser.widget;

public class ClipDrawableProgressBar$DrawingInfo {
}
