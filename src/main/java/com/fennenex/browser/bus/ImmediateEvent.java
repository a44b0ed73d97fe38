package com.fennenex.browser.bus;

/**
 * Events extending this are processed right away on the posting thread instead of being
 * posted to the main thread handler.
 */
public class ImmediateEvent extends AbstractEvent {

    /**
     * Receivers then run before post() returns, even off the main thread.
     */
    @Override
    public boolean isImmediate() {
        return true;
    }
}
