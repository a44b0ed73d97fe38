package com.fennenex.browser.bus;

import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.fennenex.browser.utils.VersionUtils;

import io.fabric.sdk.android.e;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * OttoBus is an implementation of a "Event Bus" system. This is useful for loosely coupling
 * classes, reducing object reference overhead, and generally keeping down the complexity of
 * a given codebase.
 */
public class OttoBus {

    // Singleton Instance
    private static OttoBus instance;
    /**
     * Bound to the main looper, so non-immediate events always dispatch on the main thread,
     * whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Private because we're a singleton
    private OttoBus() {
        receiversToAdd = new LinkedList<>();
        receiversToRemove = new LinkedList<>();

        delegateMap = new HashMap<>();
    }

    // The method the world will use to grab this instance
    public static OttoBus getInstance() {
        if (instance == null)
            instance = new OttoBus();

        return instance;
    }

    // The public register method. This flags the receiver for adding
    public synchronized void register(EventReceiver receiver) {
        // Deferred: the receiver gets nothing until the next processEvent adds it. Adding the same
        // receiver twice before then makes that pass throw InvalidParameterException.
        receiversToAdd.add(receiver);
    }

    // The private register method. It'll be called when we process the adds
    private void registerInternal(EventReceiver receiver) {

        // Add an Event Receiver Delegate to our delegateMap

        if (delegateMap.containsKey(receiver)) {
            throw new InvalidParameterException(receiver.toString() +
                    " has already been registered, unregister before trying again.");
        } else {
            // Building the delegate scans for annotated methods and calls onRegisteredToBus, so
            // that callback runs during a dispatch, not inside register().
            OttoBus$EventReceiverDelegate delegate = new OttoBus$EventReceiverDelegate(receiver);
            delegateMap.put(receiver, delegate);
        }
    }

    // The public unregister method. This flags the receiver for removing
    public synchronized void unregister(EventReceiver receiver) {
        // Also deferred; the receiver keeps getting events until the next dispatch drains this
        // list.
        receiversToAdd.remove(receiver);
        receiversToRemove.add(receiver);
    }

    // The private unregister method. It'll be called when we process the removes
    private void unregisterInternal(EventReceiver receiver) {

        // Remove from our delegateMap
        delegateMap.remove(receiver);
    }

    public void post(final AbstractEvent event) {
        // Test if we're an immediate event; if not, we're posting to the main thread handler
        if (!event.isImmediate()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    processEvent(event);
                }
            });
        } else {
            processEvent(event);
        }
    }

    final synchronized void processEvent(AbstractEvent event) {
        // Removes are applied before adds, and unregister cancels a pending add, so a receiver
        // registered and then unregistered between two dispatches ends up absent. Removing an
        // unknown receiver does nothing.
        for (EventReceiver receiverToRemove : receiversToRemove)
            this.unregisterInternal(receiverToRemove);

        for (EventReceiver receiverToAdd : receiversToAdd)
            this.registerInternal(receiverToAdd);

        // Once we've processed those two lists, we clear them
        receiversToAdd.clear();
        receiversToRemove.clear();

        // First off, create the EventWrapper so we can wrap up our event in a logistics class
        OttoBus$EventWrapper wrappedEvent = new OttoBus$EventWrapper(event);
        // HashMap order, so receivers are called in no fixed order. Handlers that register or
        // unregister only touch the pending lists, which keeps delegateMap unchanged while it is
        // iterated.
        for (EventReceiver receiver : delegateMap.keySet()) {
            try {
                OttoBus$EventReceiverDelegate delegate = delegateMap.get(receiver);
                // In release builds one receiver's failure is logged and the others still run; a
                // developer build rethrows and skips the rest.
                delegate.onEvent(wrappedEvent);
            } catch (BusException exception) {
                // We only throw an exception if we're a dev build.
                if (VersionUtils.isDeveloperBuild())
                    throw exception;
                else {
                    // See if we're properly setup for Fabric. Log if so.
                    if (e.f())
                        Crashlytics.logException(exception);

                    exception.printStackTrace();
                }
            }
        }
    }

    // All of the Receivers we have registered
    private Map<EventReceiver, OttoBus$EventReceiverDelegate> delegateMap;

    // The lists of receivers we can't currently add or remove, as we're dispatching events
    private List<EventReceiver> receiversToAdd, receiversToRemove;
}
