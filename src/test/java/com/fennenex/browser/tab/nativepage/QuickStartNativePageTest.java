package com.fennenex.browser.tab.nativepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.tab.NtentTabModelSelector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.PageTransition;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickStartNativePageTest {

    public static class Receiver implements EventReceiver {
        final List<String> launched = new ArrayList<>();

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(LaunchURLEvent.class)
        public void onLaunchUrl(LaunchURLEvent event) {
            launched.add(event.getUrl());
        }
    }

    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The tiles are read on a pool thread and built back on the main thread. */
    static ViewGroup tilesOf(Tab tab, int expected) throws InterruptedException {
        ViewGroup grid = tab.getNativePage().getView().findViewById(R.id.quickStartContainer);
        for (int i = 0; i < 100 && grid.getChildCount() != expected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }

    /** ntent://quick-start shows the stored tiles; a tap launches the tile's URL. */
    @Test
    public void theQuickStartPageShowsTheTilesAndATapLaunchesItsUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Receiver receiver = new Receiver();
        OttoBus.getInstance().register(receiver);
        final NtentTabModelSelector[] selector = new NtentTabModelSelector[1];
        selector[0] = new NtentTabModelSelector(activity, new ActivityWindowAndroid(activity),
                incognito -> selector[0].getTabCreator(incognito));
        selector[0].onNativeLibraryReady(new TabContentManager(activity, null, true));
        Tab tab = selector[0].getTabCreator(false).createNewTab(new LoadUrlParams("ntent://quick-start", PageTransition.TYPED),
                TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);

        ViewGroup tiles = tilesOf(tab, 3);
        assertEquals(3, tiles.getChildCount());
        assertEquals("News", ((TextView) tiles.getChildAt(2).findViewById(R.id.quickStartItemTitle)).getText().toString());

        assertTrue(tiles.getChildAt(2).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receiver.launched.size());
        assertEquals(activity.getString(R.string.ntent_quick_start_news_url), receiver.launched.get(0));
    }
}
