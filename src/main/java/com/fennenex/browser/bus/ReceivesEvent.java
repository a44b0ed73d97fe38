package com.fennenex.browser.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an EventReceiver that the OttoBus calls for events of the given class.
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReceivesEvent {

    /**
     * Must equal the posted event's runtime class exactly; superclasses never match.
     */
    Class value();
}
