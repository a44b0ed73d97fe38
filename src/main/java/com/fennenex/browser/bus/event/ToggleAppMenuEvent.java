package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * Toggles the App Menu bring up/tear down
 */
public class ToggleAppMenuEvent extends AbstractEvent {

    /**
     * Carries no open or closed flag; dispatched via the main thread handler.
     */
    public ToggleAppMenuEvent() {
    }
}
