/*
 * Stand-in for the browser engine (org.chromium), which is not available: colours of the
 * omnibox text box over a toolbar colour: the box is white, translucent over a dark toolbar and
 * opaque over a light one.
 */
package org.chromium.chrome.browser.util;

import android.graphics.Color;

import org.chromium.chrome.browser.tab.Tab;

public class ColorUtils {

    public static int getTextBoxColorForToolbarBackground(int color) {
        return Color.WHITE;
    }

    public static float getTextBoxAlphaForToolbarBackground(Tab tab) {
        return isDark(tab.getThemeColor()) ? 0.2f : 1f;
    }

    private static boolean isDark(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) < 128;
    }
}
