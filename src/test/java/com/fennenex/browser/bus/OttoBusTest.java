/*
 * Checks OttoBus delivery rules with one Receiver that has a handler for a queued event type and
 * another for an ImmediateEvent type. A registration takes effect only at the next post, which is
 * when onRegisteredToBus reports the handler count. ImmediateEvent subclasses arrive during post,
 * while other events wait until the main looper idles. Handlers match the exact event class only,
 * and the singleton is cleared after each test so registrations do not carry over.
 */
package com.fennenex.browser.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OttoBusTest {

    public static class PageEvent extends AbstractEvent {
    }

    public static class SubPageEvent extends PageEvent {
    }

    public static class NowEvent extends ImmediateEvent {
    }

    public static class Receiver implements EventReceiver {
        final List<AbstractEvent> received = new ArrayList<>();
        /**
         * Stays -1 until the bus reports the registration, so a test can tell whether that has
         * happened.
         */
        int registeredMethods = -1;

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
            registeredMethods = registeredMethodCount;
        }

        @ReceivesEvent(PageEvent.class)
        public void onPage(PageEvent event) {
            received.add(event);
        }

        @ReceivesEvent(NowEvent.class)
        public void onNow(NowEvent event) {
            received.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    /** The bus is a process-wide singleton: each test starts with a new one. */
    @After
    public void dropBus() throws Exception {
        // Sets the private static instance to null so the next getInstance builds a new bus.
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void registrationWaitsForTheNextDispatchAndQueuedEventsWaitForTheMainLooper() {
        OttoBus bus = OttoBus.getInstance();
        bus.register(receiver);
        // register alone does not report anything yet.
        assertEquals(-1, receiver.registeredMethods);

        NowEvent now = new NowEvent();
        bus.post(now);
        // The first post applies the registration, counting both handlers, and delivers the
        // immediate event at once.
        assertEquals(2, receiver.registeredMethods);
        assertEquals(List.of(now), receiver.received);

        PageEvent page = new PageEvent();
        bus.post(page);
        // The page event is queued and is not delivered until the main looper idles.
        assertEquals(1, receiver.received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(now, page), receiver.received);

        bus.unregister(receiver);
        bus.post(new NowEvent());
        // After unregistering, an immediate post reaches nothing.
        assertEquals(2, receiver.received.size());
    }

    @Test
    public void onlyTheExactEventClassIsDelivered() {
        OttoBus bus = OttoBus.getInstance();
        bus.register(receiver);
        // A subclass of PageEvent does not reach the PageEvent handler.
        bus.post(new SubPageEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.received.isEmpty());
    }

    @Test
    public void aReceiverThatLeavesAndComesBackBeforeADispatchKeepsGettingEvents() {
        OttoBus bus = OttoBus.getInstance();
        bus.register(receiver);
        bus.post(new NowEvent());
        bus.unregister(receiver);
        bus.register(receiver);
        bus.post(new NowEvent());
        bus.post(new NowEvent());
        // Leaving and rejoining between posts keeps the receiver registered, so all three
        // immediate events arrive.
        assertEquals(3, receiver.received.size());
    }

    /**
     * The exception may come from the second register or from the post that applies it; the test
     * only requires that one of them throws.
     */
    @Test(expected = InvalidParameterException.class)
    public void registeringTwiceBeforeADispatchFails() {
        OttoBus bus = OttoBus.getInstance();
        bus.register(receiver);
        bus.register(receiver);
        bus.post(new NowEvent());
    }
}
