/*
 * Carries the text for the omnibar in a final field, and is dispatched through the main-thread
 * handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class OmnibarSetTextEvent extends AbstractEvent {

    private final String text;

    public OmnibarSetTextEvent(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
