package com.fennenex.browser.bus;

// For now, we don't have superclasses or anything like that.
final class OttoBus$EventWrapper {

    private AbstractEvent abstractEvent;

    /**
     * Holds the event unchanged; delegates unwrap it before matching handler methods.
     */
    OttoBus$EventWrapper(AbstractEvent abstractEvent) {
        this.abstractEvent = abstractEvent;
    }

    public final AbstractEvent getAbstractEvent() {
        return abstractEvent;
    }
}
