package com.fennenex.browser.bus;

/**
 * Base class for all events
 */
public class AbstractEvent {

    /**
     * Default false, so post() queues the event onto the main thread handler.
     */
    public boolean isImmediate() {
        return false;
    }
}
