/*
 * Robolectric tests of how LaunchActivity routes a launch intent: to the terms screen when the
 * terms are not accepted or have changed since, to onboarding until it is marked shown, and then
 * to the brand's browser class with the intent's data carried along. launch builds the activity,
 * requires that it finished at once and returns the intent it started, and acceptTerms clicks the
 * accept button on the terms screen and returns what that started. Singletons are reset before and
 * after every test, so settings stored in one test never reach another.
 */
package com.fennenex.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.genactiv.browser.ui.activity.LaunchActivity;
import com.fennenex.genactiv.browser.ui.activity.OnboardingActivity;
import com.fennenex.genactiv.browser.ui.activity.TermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The data URI that must survive each hop through terms, launch and browser.
     */
    private static final Uri PAGE = Uri.parse("https://example.org/page");

    /**
     * Both annotations make the same reset run before and after each test.
     */
    @Before
    @After
    public void resetSingletons() throws ReflectiveOperationException {
        Singletons.reset();
    }

    /** A fresh install shows the terms; accepting stores the time and starts the launch intent again. */
    @Test
    public void acceptingTheTermsStoresTheTimeAndContinuesWithTheLaunchIntent() {
        Intent terms = launch(new Intent(Intent.ACTION_VIEW, PAGE));
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());

        Intent next = acceptTerms(terms);

        SettingsManager settings = SettingsManager.getInstance();
        // Accepting must store a time no earlier than the terms' last update time.
        assertTrue(settings.readLong(SettingDefinition.TOC_LAST_ACCEPT_TIME)
                >= settings.readLong(SettingDefinition.TOC_LAST_UPDATED_TIME));
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE, next.getData());
    }

    /** Accepted terms lead to onboarding, then to the browser with the data; newer terms are shown again. */
    @Test
    public void launchRoutesToOnboardingThenToTheBrowserUntilTheTermsChange() {
        Intent next = acceptTerms(launch(new Intent(Intent.ACTION_VIEW, PAGE)));
        assertEquals(OnboardingActivity.class.getName(), launch(next).getComponent().getClassName());

        // Marking onboarding shown makes the same intent route to the browser instead.
        SettingsManager.getInstance().getSetting(SettingDefinition.ONBOARDING_SHOWN).set(true);
        Intent browser = launch(next);
        assertEquals(ApplicationHelper.getBrandHelper().getBrowserClass().getName(), browser.getComponent().getClassName());
        assertEquals(PAGE, browser.getData());

        // An update time one minute in the future is later than the stored accept time, so the
        // terms are shown again.
        SettingsManager.getInstance().getSetting(SettingDefinition.TOC_LAST_UPDATED_TIME)
                .set(System.currentTimeMillis() + 60000);
        assertEquals(TermsActivity.class.getName(), launch(next).getComponent().getClassName());
    }

    private static Intent launch(Intent intent) {
        // Each activity gets a copy of the intent, so one intent can be launched several times in
        // a test.
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, new Intent(intent)).setup().get();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue of started activities.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent acceptTerms(Intent terms) {
        Activity activity = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        activity.findViewById(R.id.termsAcceptButton).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
