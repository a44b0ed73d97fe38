/*
 * Carries no data, and is dispatched later through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class TabCreatedEvent extends AbstractEvent {

    public TabCreatedEvent() {
    }
}
