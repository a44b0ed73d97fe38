package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This event is fired when the tab layout should be updated, in or out of overview mode.
 */
public class UpdateTabLayoutEvent extends AbstractEvent {

    private final boolean isOverviewMode;

    /**
     * True for overview mode, false otherwise; non-immediate, so receivers run on the main thread.
     */
    public UpdateTabLayoutEvent(boolean isOverviewMode) {
        this.isOverviewMode = isOverviewMode;
    }

    public boolean isOverviewMode() {
        return isOverviewMode;
    }
}
