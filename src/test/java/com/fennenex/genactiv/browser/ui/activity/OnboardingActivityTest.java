/*
 * Robolectric tests of OnboardingActivity's page flow. One test runs with the application's own
 * brand helper. The other runs with NoBonusApplication, whose helper reports an empty features
 * JSON. Both tests end in assertFinishesToTheBrowser, which clicks the last page's next button and
 * checks three things: the onboarding flag, the activity that was started, and that the onboarding
 * activity is finishing. Singletons are reset on both sides of every test so that settings and
 * helpers from one run cannot leak into the next.
 */
package com.fennenex.genactiv.browser.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.branding.BrandHelper;
import com.fennenex.browser.branding.BrandedViewPagerDelegate;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.genactiv.browser.BrowserApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /** The brand's application with a features JSON that lacks supports_bonus. */
    public static class NoBonusApplication extends BrowserApplication {
        /**
         * Wrapper built once and then returned on every later call; it stays null while super
         * gives no brand helper.
         */
        private BrandHelper noBonus;

        @Override
        public BrandHelper getBrandHelper() {
            final BrandHelper brand = super.getBrandHelper();
            // Until super returns a non-null helper, super's result is returned unchanged, which
            // may be null. The wrapper captures the first non-null helper as brand and delegates
            // to it from then on.
            if (noBonus == null && brand != null) {
                noBonus = new BrandHelper(this) {
                    // An empty object means the features JSON has no supports_bonus key. The other
                    // overridden getters delegate to the captured brand, so activity classes such
                    // as the browser class stay the same as the real brand's.
                    @Override public JSONObject getFeaturesJSON() { return new JSONObject(); }
                    @Override public BrandedViewPagerDelegate getViewPagerDelegate() { return brand.getViewPagerDelegate(); }
                    @Override public Class getAddEditBookmarkClass() { return brand.getAddEditBookmarkClass(); }
                    @Override public Class getAddEditFolderClass() { return brand.getAddEditFolderClass(); }
                    @Override public Class getBookmarksClass() { return brand.getBookmarksClass(); }
                    @Override public Class getPrivacySettingsClass() { return brand.getPrivacySettingsClass(); }
                    @Override public Class getSettingsClass() { return brand.getSettingsClass(); }
                    @Override public Class getBrowserClass() { return brand.getBrowserClass(); }
                    @Override public Class getSearchHistoryClass() { return brand.getSearchHistoryClass(); }
                    @Override public Class getQuickStartAddPageClass() { return brand.getQuickStartAddPageClass(); }
                    @Override public Class getQaSettingsClass() { return brand.getQaSettingsClass(); }
                    @Override public Class getTOSClass() { return brand.getTOSClass(); }
                    @Override public Class getLauncherClass() { return brand.getLauncherClass(); }
                    @Override public Class getOnboardingClass() { return brand.getOnboardingClass(); }
                };
            }
            return noBonus != null ? noBonus : brand;
        }
    }

    @Before
    @After
    public void resetSingletons() throws ReflectiveOperationException {
        Singletons.reset();
    }

    /** With supports_bonus: the bonus page's next shows the location page, whose next opens the browser. */
    @Test
    public void finishingOnboardingWithTheBonusPage() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // One dot per pager page, so two dots means the bonus page and the location page are both
        // present.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.viewpager_dots)).getChildCount());

        // Clicking next on the bonus page is expected to move the pager from index 0 to index 1,
        // the location page.
        activity.findViewById(R.id.onboarding_first_screen).findViewById(R.id.next).performClick();
        assertEquals(1, activity.onboardingViewpager.getCurrentItem());

        assertFinishesToTheBrowser(activity);
    }

    /** Without supports_bonus the location page is the only page. */
    @Test
    @Config(application = NoBonusApplication.class)
    public void finishingOnboardingWithoutTheBonusPage() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // With no supports_bonus key, the adapter is expected to hold just one page, and no view
        // with the first screen's id is present in the activity.
        assertEquals(1, activity.onboardingViewpager.getAdapter().getCount());
        assertNull(activity.findViewById(R.id.onboarding_first_screen));

        assertFinishesToTheBrowser(activity);
    }

    private static void assertFinishesToTheBrowser(OnboardingActivity activity) {
        // The page_end view's next button is the one that completes onboarding in both flows.
        View next = activity.findViewById(R.id.page_end).findViewById(R.id.next);
        next.performClick();

        // The click is expected to have stored ONBOARDING_SHOWN as true through the settings
        // singleton.
        assertTrue(SettingsManager.getInstance().readBoolean(SettingDefinition.ONBOARDING_SHOWN));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Compares class names against the active brand helper's browser class. Under
        // NoBonusApplication that is the wrapper, which delegates getBrowserClass to the real
        // brand.
        assertEquals(ApplicationHelper.getBrandHelper().getBrowserClass().getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
