package com.fennenex.browser.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.AbstractEvent;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent$Type;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.ShareEvent;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.NtentTabModelSelector;
import com.fennenex.browser.utils.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.PageTransition;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The overflow menu as the browser screen holds it: a PopupMenuHolder on the bus, over a parent
 * frame, with tabs selected through a tab model selector.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuHolderTest {

    public static class Receiver implements EventReceiver {
        final List<AbstractEvent> received = new ArrayList<>();

        @Override
        public void onRegisteredToBus(int registeredMethodCount) {
        }

        @ReceivesEvent(ChangeUserAgentEvent.class)
        public void onChangeUserAgent(ChangeUserAgentEvent event) {
            received.add(event);
        }

        @ReceivesEvent(ShareEvent.class)
        public void onShare(ShareEvent event) {
            received.add(event);
        }

        @ReceivesEvent(LaunchURLEvent.class)
        public void onLaunchUrl(LaunchURLEvent event) {
            received.add(event);
        }
    }

    private Activity activity;
    private FrameLayout parent;
    private PopupMenuHolder holder;
    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        holder = new PopupMenuHolder(activity);
        holder.setParentView(parent);
        OttoBus.getInstance().register(holder);
        OttoBus.getInstance().register(receiver);
    }

    @After
    public void reset() throws Exception {
        Singletons.reset();
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a tab at url and selects it: the selector posts the TabSelectedEvent the menu hears. */
    private void selectTabAt(String url) {
        final NtentTabModelSelector[] selector = new NtentTabModelSelector[1];
        selector[0] = new NtentTabModelSelector(activity, new ActivityWindowAndroid(activity),
                incognito -> selector[0].getTabCreator(incognito));
        selector[0].onNativeLibraryReady(new TabContentManager(activity, null, true));
        selector[0].getTabCreator(false).createNewTab(new LoadUrlParams(url, PageTransition.TYPED),
                TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null);
        idle();
    }

    private ViewGroup openMenu() {
        holder.togglePopupMenu();
        return holder.findViewById(R.id.popupMenu);
    }

    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private TextView row(ViewGroup rows, String title) {
        return (TextView) rows.getChildAt(titles(rows).indexOf(title));
    }

    /**
     * Opening the menu lists the rows of R.raw.menuentries in their order (QA settings only in
     * debug builds); share shows for a web page but not for a native page or the homepage.
     */
    @Test
    public void theMenuListsTheRowsOfMenuEntriesAndHidesShareOnNativePagesAndTheHomepage() {
        selectTabAt("http://www.example.com/page");
        ViewGroup rows = openMenu();
        assertSame(holder, parent.getChildAt(0));
        assertEquals(Arrays.asList("Request desktop site", "Bookmarks", "History", "Share",
                "Help & feedback", "Settings"), titles(rows));
        assertEquals(View.VISIBLE, row(rows, "Share").getVisibility());
        holder.dismiss();

        selectTabAt("ntent://quick-start");
        assertEquals(View.GONE, row(openMenu(), "Share").getVisibility());
        holder.dismiss();

        selectTabAt(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE));
        assertEquals(View.GONE, row(openMenu(), "Share").getVisibility());
    }

    /** Rows that post an event: request desktop site, share and help; each tap closes the menu. */
    @Test
    public void requestShareAndHelpPostTheirEventsAndCloseTheMenu() {
        assertTrue(row(openMenu(), "Request desktop site").performClick());
        assertEquals(0, parent.getChildCount());
        assertTrue(row(openMenu(), "Share").performClick());
        assertTrue(row(openMenu(), "Help & feedback").performClick());
        idle();

        assertEquals(3, receiver.received.size());
        ChangeUserAgentEvent userAgent = (ChangeUserAgentEvent) receiver.received.get(0);
        assertSame(ChangeUserAgentEvent$Type.DESKTOP, userAgent.getType());
        assertTrue(userAgent.isForever());
        assertTrue(receiver.received.get(1) instanceof ShareEvent);
        assertEquals(activity.getString(R.string.ntent_help_url),
                ((LaunchURLEvent) receiver.received.get(2)).getUrl());
        assertEquals(0, parent.getChildCount());
    }

    /** Rows that open a screen: bookmarks, history and settings start the brand's screens. */
    @Test
    public void bookmarksHistoryAndSettingsOpenTheirScreens() {
        Class<?>[] screens = {
                ApplicationHelper.getBrandHelper().getBookmarksClass(),
                ApplicationHelper.getBrandHelper().getSearchHistoryClass(),
                ApplicationHelper.getBrandHelper().getSettingsClass()};
        String[] rowTitles = {"Bookmarks", "History", "Settings"};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(row(openMenu(), rowTitles[i]).performClick());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(0, parent.getChildCount());
        }
    }
}
