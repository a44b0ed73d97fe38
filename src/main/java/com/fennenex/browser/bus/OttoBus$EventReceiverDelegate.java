/*
 * Finds the methods of one EventReceiver that carry ReceivesEvent and calls them when OttoBus
 * hands it an event. The constructor collects the annotated methods once and reports their count
 * to the receiver. onEvent then invokes each collected method whose annotated class matches the
 * event's class.
 */
package com.fennenex.browser.bus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public final class OttoBus$EventReceiverDelegate {
    private EventReceiver eventReceiver;
    private ArrayList registeredMethods = new ArrayList();

    OttoBus$EventReceiverDelegate(EventReceiver eventReceiver) {
        this.eventReceiver = eventReceiver;
        // getMethods returns public methods only, inherited ones included, so a non-public
        // annotated method is never registered.
        Method[] methods = eventReceiver.getClass().getMethods();
        int methodCount = methods.length;
        int index = 0;
        while(index < methodCount) {
            Method method = methods[index];
            if(method.isAnnotationPresent(ReceivesEvent.class)) {
                registeredMethods.add(method);
            }

            index += 1;
        }

        eventReceiver.onRegisteredToBus(registeredMethods.size());
    }

    public final void onEvent(OttoBus$EventWrapper eventWrapper) {
        AbstractEvent abstractEvent = eventWrapper.getAbstractEvent();
        Iterator iterator = registeredMethods.iterator();

        while(iterator.hasNext()) {
            Method method = (Method)iterator.next();
            // Matching uses exact class equality, so a method annotated with a parent class is not
            // called for its subclasses.
            if(method.getAnnotation(ReceivesEvent.class).value().equals(abstractEvent.getClass())) {
                Class[] parameterTypes = method.getParameterTypes();
                Object[] parameterValues = null;
                // The event always fills the first slot and any further parameters get null. A
                // method with no parameters is invoked with a null array, which reflection treats
                // as no arguments.
                if(parameterTypes.length > 0) {
                    parameterValues = new Object[parameterTypes.length];
                    parameterValues[0] = abstractEvent;
                    int i = 1;

                    while(i < parameterTypes.length) {
                        parameterValues[i] = null;
                        ++i;
                    }
                }

                try {
                    method.invoke(eventReceiver, parameterValues);
                } catch (Exception exception) {
                    // Any reflective failure, including a handler's own exception wrapped by
                    // reflection, becomes a BusException and stops the remaining methods of this
                    // receiver for this event.
                    throw new BusException(exception, abstractEvent);
                }
            }
        }

    }
}
