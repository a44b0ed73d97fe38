/*
 * Checks that a connectivity broadcast makes MSISDNHelper fetch and store the phone number only on
 * cellular, and that the number is announced on the bus as an MSISDNChangedEvent. A local
 * ReplacementServer answers the carrier lookup. setUp points the carrier endpoint setting at it
 * and registers a Listener on the bus, which tearDown unregisters. Each test sets the network
 * state, sends the broadcast and idles the main looper so the receiver runs.
 */
package com.fennenex.browser.features.balancecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.MSISDNChangedEvent;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MSISDNHelperTest {

    public static class Listener implements EventReceiver {
        /**
         * Events are kept in arrival order, and the first one carries the number.
         */
        final List<MSISDNChangedEvent> events = new ArrayList<>();

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(MSISDNChangedEvent.class)
        public void onChanged(MSISDNChangedEvent event) {
            events.add(event);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Listener listener = new Listener();
    private ReplacementServer carrier;

    @Before
    public void setUp() throws Exception {
        carrier = new ReplacementServer("77012345678");
        SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_CARRIER_ID).set(carrier.getBaseUrl() + "/msisdn");
        OttoBus.getInstance().register(listener);
    }

    @After
    public void tearDown() throws Exception {
        OttoBus.getInstance().unregister(listener);
        carrier.close();
    }

    /** Only the given type of network is connected. */
    private void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each call sets a state for both network types, marking only the requested one as
        // connected.
        for (int each : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean up = each == type;
            shadowOf(cm).setNetworkInfo(each, ShadowNetworkInfo.newInstance(
                    up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, each, 0, true,
                    up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void onCellularOnlyTheCarrierNumberIsStoredAndAnnounced() throws Exception {
        connect(ConnectivityManager.TYPE_MOBILE);
        // The broadcast reaches the registered receivers once the main looper is idled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The lookup runs off the main thread. The loop polls for up to 5 s, idling the looper on
        // each pass so the bus can deliver events queued there.
        long deadline = System.currentTimeMillis() + 5000;
        while (listener.events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("77012345678", MSISDNHelper.getMSISDN(app));
        assertEquals("77012345678", listener.events.get(0).getMSISDN());
    }

    @Test
    public void onWifiNothingIsAsked() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any lookup 200 ms to reach the server before checking that none was made.
        Thread.sleep(200);

        assertFalse(MSISDNHelper.hasMSISDN(app));
        assertEquals(0, carrier.getRequests().size());
    }
}
