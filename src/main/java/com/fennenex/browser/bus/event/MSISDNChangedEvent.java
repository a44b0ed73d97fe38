/*
 * Carries a new MSISDN string to receivers, and is queued to the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class MSISDNChangedEvent extends AbstractEvent {

    private String msisdn;

    public MSISDNChangedEvent(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMSISDN() {
        return msisdn;
    }
}
