/*
 * Carries a page load progress value exactly as given, with no range check, and is dispatched
 * later on the main thread.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class PageLoadProgressEvent extends AbstractEvent {

    private int currentProgress;

    public PageLoadProgressEvent(int progress) {
        this.currentProgress = progress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }
}
