/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's base application.
 */
package org.chromium.base;

import android.app.Application;

public class BaseChromiumApplication extends Application {

    public interface WindowFocusChangedListener {
    }

    /** No window focus change is reported here, so no listener is kept. */
    public void registerWindowFocusChangedListener(WindowFocusChangedListener listener) {
    }

    public void unregisterWindowFocusChangedListener(WindowFocusChangedListener listener) {
    }
}
