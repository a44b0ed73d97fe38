/*
 * Wraps a MotionEvent from a scroll. As an ImmediateEvent, it reaches receivers on the posting
 * thread, not through the handler.
 */
package com.fennenex.browser.bus.event;

import android.view.MotionEvent;

import com.fennenex.browser.bus.ImmediateEvent;

public class CompositorScrollEvent extends ImmediateEvent {

    private MotionEvent motionEvent;

    public CompositorScrollEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }
}
