/*
 * Register one on the bus, run the code under test, then read urls to see which pages it asked to
 * open, in the order they were delivered.
 */
package com.fennenex.browser;

import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;

import java.util.ArrayList;
import java.util.List;

/** Keeps the URL of every LaunchURLEvent the bus delivers to it. */
public class Launches implements EventReceiver {

    public final List<String> urls = new ArrayList<>();

    /**
     * Nothing to do.
     */
    @Override
    public void onRegisteredToBus(int registeredMethodCount) {
    }

    @ReceivesEvent(LaunchURLEvent.class)
    public void onLaunch(LaunchURLEvent event) {
        urls.add(event.getUrl());
    }
}
