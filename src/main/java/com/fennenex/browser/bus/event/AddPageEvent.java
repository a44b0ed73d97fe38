/*
 * Carries no data, and OttoBus.post delivers it through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class AddPageEvent extends AbstractEvent {

    public AddPageEvent() {
    }
}
