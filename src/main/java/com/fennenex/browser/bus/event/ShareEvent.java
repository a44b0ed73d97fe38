package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This signals that it's time for a cross-application share.
 */
public class ShareEvent extends AbstractEvent {

    /**
     * No payload; dispatched asynchronously through the main thread handler.
     */
    public ShareEvent() {
    }
}
