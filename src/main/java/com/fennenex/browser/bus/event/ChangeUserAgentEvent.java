/*
 * Carries a requested user-agent type and a forever flag, both final and set once in the
 * constructor. OttoBus.post queues it to the main-thread handler.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public class ChangeUserAgentEvent extends AbstractEvent {

    private final boolean forever;
    private final ChangeUserAgentEvent$Type type;

    public ChangeUserAgentEvent(ChangeUserAgentEvent$Type type, boolean forever) {
        this.forever = forever;
        this.type = type;
    }

    public boolean isForever() {
        return forever;
    }

    public ChangeUserAgentEvent$Type getType() {
        return type;
    }
}
