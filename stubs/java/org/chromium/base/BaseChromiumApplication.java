/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's base application.
 */
package org.chromium.base;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class BaseChromiumApplication extends Application {

    public interface WindowFocusChangedListener {
    }

    private final List<WindowFocusChangedListener> windowFocusListeners = new ArrayList<>();

    public void registerWindowFocusChangedListener(WindowFocusChangedListener listener) {
        windowFocusListeners.add(listener);
    }

    public void unregisterWindowFocusChangedListener(WindowFocusChangedListener listener) {
        windowFocusListeners.remove(listener);
    }
}
