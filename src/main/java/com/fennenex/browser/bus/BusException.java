package com.fennenex.browser.bus;

/**
 * BusException wraps any exceptions thrown by EventReceivers as a RuntimeException and
 * provides readable debug output.
 */
public class BusException extends RuntimeException {

    /**
     * Message names only the event class; the receiver's exception stays as cause.
     */
    public BusException(Throwable exception, AbstractEvent event) {
        super(("Error processing ".concat(String.valueOf(event.getClass()))), exception);
    }
}
