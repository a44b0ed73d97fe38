/*
 * Stand-in for the browser engine (org.chromium), which is not available: how a navigation was
 * started.
 */
package org.chromium.ui.base;

public final class PageTransition {
    public static final int LINK = 0;
    public static final int TYPED = 1;
    public static final int RELOAD = 8;
    public static final int FORWARD_BACK = 0x01000000;
}
