package com.fennenex.browser.bus;

/**
 * Part of the Event Bus framework. The OttoBus requires us to forward methods to an interface
 * that implements the EventReceiver interface.
 */
public interface EventReceiver {

    void onRegisteredToBus(int registeredMethodCount);
}
