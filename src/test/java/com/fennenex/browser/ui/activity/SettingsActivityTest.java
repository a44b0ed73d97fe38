/*
 * Robolectric tests of the settings screens. The main screen fills settingsContainer with one row
 * per user setting plus a privacy button, and the privacy screen uses the same container for a
 * subset. Ticking a row's checkbox writes through SettingsManager and records an analytics event,
 * which the test reads back from AnalyticsManager's store rather than from the bus.
 */
package com.fennenex.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsEvent;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.genactiv.browser.ui.activity.PrivacySettingsActivity;
import com.fennenex.genactiv.browser.ui.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * With both annotations on one method, Singletons.reset() runs before each test and again
     * after it.
     */
    @Before
    @After
    public void resetSingletons() throws ReflectiveOperationException {
        Singletons.reset();
    }

    /** Unticking a setting stores it, survives a reload and logs settings_setting; privacy opens its screen. */
    @Test
    public void togglingASettingStoresAndLogsItAndPrivacyOpensItsScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.settingsContainer);
        assertEquals("seven labelled user settings and the privacy button", 8, container.getChildCount());
        View row = rowNamed(container, activity.getString(R.string.ntent_settings_block_popup));
        CheckBox checkbox = row.findViewById(R.id.settingCheckbox);
        // Blocking pop-ups starts ticked, so one click turns it off.
        assertTrue(checkbox.isChecked());

        checkbox.performClick();

        assertFalse(SettingsManager.getInstance().readBoolean(SettingDefinition.BLOCK_POPUPS));
        // init() reloads the settings. The value still being false afterwards shows that the click
        // was stored, not only held in memory.
        SettingsManager.getInstance().init();
        assertFalse(SettingsManager.getInstance().readBoolean(SettingDefinition.BLOCK_POPUPS));
        // The event can be written after the click returns, so awaitEvents waits for the store
        // before the first event is read.
        AnalyticsEvent event = (AnalyticsEvent) awaitEvents(activity).get(0);
        assertEquals("settings_setting", event.getEventName());
        assertEquals("[title=Block pop-ups, value=false]", event.getProperties().toString());

        // The privacy button is the container's last child, after the seven setting rows.
        container.getChildAt(container.getChildCount() - 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacySettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The privacy screen lists only its four settings, each with its stored value, and no privacy button. */
    @Test
    public void thePrivacyScreenListsOnlyItsSubset() {
        // The value is stored before the screen is built, so the checkbox has to show the stored
        // value.
        SettingsManager.getInstance().getSetting(SettingDefinition.REQUEST_DO_NOT_TRACK).set(true);
        Activity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.settingsContainer);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            names.add(((TextView) container.getChildAt(i).findViewById(R.id.settingName)).getText().toString());
        }
        assertEquals(List.of(activity.getString(R.string.ntent_settings_allow_cookies_name),
                activity.getString(R.string.ntent_settings_do_not_track_name),
                activity.getString(R.string.ntent_settings_show_search_suggestions_name),
                activity.getString(R.string.ntent_settings_allow_cookies_third_party_name)), names);
        // Index 1 is the do-not-track row, following the name order asserted above.
        CheckBox doNotTrack = container.getChildAt(1).findViewById(R.id.settingCheckbox);
        assertTrue(doNotTrack.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleCaretIcon).getVisibility());
    }

    /**
     * Finds a row by the text of its settingName label. Children without that label, such as the
     * privacy button, are skipped by the null check. The test fails if no label matches.
     */
    private static View rowNamed(ViewGroup container, String name) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView label = container.getChildAt(i).findViewById(R.id.settingName);
            if (label != null && name.contentEquals(label.getText())) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Polls every 10 ms for up to 5 seconds until the analytics store reports pending events, then
     * returns all stored events. On timeout it still returns whatever is stored, and an empty list
     * makes the caller's get(0) fail.
     */
    private static List awaitEvents(Context context) throws InterruptedException {
        AnalyticsManager analytics = AnalyticsManager.getInstance(context);
        long deadline = System.currentTimeMillis() + 5000;
        while (!analytics.hasEventsToSend() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        return analytics.getAllEventsFromDb();
    }
}
