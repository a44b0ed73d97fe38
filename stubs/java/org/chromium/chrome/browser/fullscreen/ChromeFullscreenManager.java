/*
 * Stand-in for the browser engine (org.chromium), which is not available: the browser's
 * full-screen manager. It tells its listeners when overlay video starts or ends; leaving
 * persistent full screen ends overlay video.
 */
package org.chromium.chrome.browser.fullscreen;

import android.app.Activity;

import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.widget.ControlContainer;

import java.util.ArrayList;
import java.util.List;

public class ChromeFullscreenManager extends FullscreenManager {

    public interface FullscreenListener {
        void onContentOffsetChanged(float offset);

        void onVisibleContentOffsetChanged(float offset);

        void onToggleOverlayVideoMode(boolean enabled);
    }

    private final List<FullscreenListener> listeners = new ArrayList<>();

    public ChromeFullscreenManager(Activity activity, ControlContainer controlContainer,
            TabModelSelector modelSelector, int controlContainerHeightResource,
            boolean supportsBrowserOverride) {
    }

    public void addListener(FullscreenListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setPersistentFullscreenMode(boolean enabled) {
        if (!enabled && isOverlayVideoMode()) setOverlayVideoMode(false);
    }

    @Override
    public void setOverlayVideoMode(boolean enabled) {
        if (enabled == isOverlayVideoMode()) return;
        super.setOverlayVideoMode(enabled);
        for (FullscreenListener listener : new ArrayList<>(listeners)) {
            listener.onToggleOverlayVideoMode(enabled);
        }
    }
}
