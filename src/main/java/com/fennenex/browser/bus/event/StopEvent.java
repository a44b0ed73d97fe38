/*
 * Carries no data, and OttoBus delivers it through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class StopEvent extends AbstractEvent {

    public StopEvent() {
    }
}
