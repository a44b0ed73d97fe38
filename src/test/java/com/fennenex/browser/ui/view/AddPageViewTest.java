package com.fennenex.browser.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.StartAddEditBookmarkActivity;
import com.fennenex.browser.utils.ApplicationHelper;

import java.lang.reflect.Field;

import org.chromium.chrome.browser.tab.Tab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddPageViewTest {

    public static class Receiver implements EventReceiver {
        int bookmarkRequests;

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(StartAddEditBookmarkActivity.class)
        public void onStartAddEditBookmarkActivity(StartAddEditBookmarkActivity event) {
            bookmarkRequests++;
        }
    }

    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * "Quick start" opens the add-to-quick-start screen with the tab's URL and title; "bookmark"
     * asks the browser screen for the add-bookmark screen of its tab. Either closes the popup.
     */
    @Test
    public void theTwoButtonsOpenTheirScreensForTheTabAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Receiver receiver = new Receiver();
        OttoBus.getInstance().register(receiver);
        Tab tab = new Tab(0, -1, false, activity, null, null, null, null) {
            @Override
            public String getUrl() {
                return "http://www.example.com/page";
            }

            @Override
            public String getTitle() {
                return "Example page";
            }
        };
        AddPageView view = new AddPageView(activity, null);

        view.show(tab, false);
        assertTrue(view.findViewById(R.id.addPageQuickStart).performClick());
        assertFalse(view.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplicationHelper.getBrandHelper().getQuickStartAddPageClass().getName(), started.getComponent().getClassName());
        assertEquals("http://www.example.com/page", started.getStringExtra("quickStartAddPage_keyUrl"));
        assertEquals("Example page", started.getStringExtra("quickStartAddPage_keyTitle"));

        view.show(tab, false);
        assertTrue(view.findViewById(R.id.addPageBookmarks).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.isShowing());
        assertEquals(1, receiver.bookmarkRequests);
    }
}
