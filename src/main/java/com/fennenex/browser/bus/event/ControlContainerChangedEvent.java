/*
 * Carries a ControlContainer to receivers. Because it is an ImmediateEvent, OttoBus runs its
 * handlers synchronously on the thread that posted it.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.ImmediateEvent;

import org.chromium.chrome.browser.widget.ControlContainer;

public class ControlContainerChangedEvent extends ImmediateEvent {

    private ControlContainer controlContainer;

    public ControlContainerChangedEvent(ControlContainer controlContainer) {
        this.controlContainer = controlContainer;
    }

    public ControlContainer getControlContainer() {
        return controlContainer;
    }
}
