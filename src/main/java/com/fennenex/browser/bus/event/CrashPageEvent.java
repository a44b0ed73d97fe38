/*
 * Carries no data, and is dispatched through the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class CrashPageEvent extends AbstractEvent {

    public CrashPageEvent() {
    }
}
