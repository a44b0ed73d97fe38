package com.fennenex.browser.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent$Type;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupMenuHolderTest {

    public static class Receiver implements EventReceiver {
        final List<ChangeUserAgentEvent> received = new ArrayList<>();

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(ChangeUserAgentEvent.class)
        public void onChangeUserAgent(ChangeUserAgentEvent event) {
            received.add(event);
        }
    }

    @Before
    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Opening the menu lists the rows of R.raw.menuentries (QA settings only in debug builds); a tap
     * on a row runs its MenuClick and closes the menu.
     */
    @Test
    public void menuListsTheRowsOfMenuEntriesAndATapRunsTheRowAndClosesIt() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        PopupMenuHolder holder = new PopupMenuHolder(context);
        holder.setParentView(parent);
        Receiver receiver = new Receiver();
        OttoBus.getInstance().register(receiver);

        holder.togglePopupMenu();

        assertSame(holder, parent.getChildAt(0));
        ViewGroup rows = holder.findViewById(R.id.popupMenu);
        assertEquals(2, rows.getChildCount());
        TextView request = (TextView) rows.getChildAt(0);
        assertEquals("Request desktop site", request.getText().toString());
        assertEquals("Share", ((TextView) rows.getChildAt(1)).getText().toString());

        assertTrue(request.performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, receiver.received.size());
        assertSame(ChangeUserAgentEvent$Type.DESKTOP, receiver.received.get(0).getType());
        assertTrue(receiver.received.get(0).isForever());
        assertEquals(0, parent.getChildCount());
    }
}
