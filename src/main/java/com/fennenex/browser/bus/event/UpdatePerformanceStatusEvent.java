/*
 * Carries a status string to receivers. Because it is not immediate, it is delivered through the
 * main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class UpdatePerformanceStatusEvent extends AbstractEvent {

    private String status;

    public UpdatePerformanceStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
