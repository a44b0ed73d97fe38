package com.fennenex.browser;

import com.fennenex.browser.branding.BrandHelper;
import com.fennenex.genactiv.browser.ui.activity.AddEditBookmarkActivity;
import com.fennenex.genactiv.browser.ui.activity.AddEditFolderActivity;
import com.fennenex.genactiv.browser.ui.activity.BookmarksActivity;
import com.fennenex.genactiv.browser.ui.activity.LaunchActivity;
import com.fennenex.genactiv.browser.ui.activity.OnboardingActivity;
import com.fennenex.genactiv.browser.ui.activity.PrivacySettingsActivity;
import com.fennenex.genactiv.browser.ui.activity.QaSettings;
import com.fennenex.genactiv.browser.ui.activity.QuickStartAddPageActivity;
import com.fennenex.genactiv.browser.ui.activity.SearchHistoryActivity;
import com.fennenex.genactiv.browser.ui.activity.SettingsActivity;
import com.fennenex.genactiv.browser.ui.activity.TermsActivity;

/**
 * Runs the tests until the brand's application class compiles (it names every activity): it sets
 * only what that class sets, a brand helper, and leaves the rest to NtentBaseApplication. The
 * activities that are not built yet are answered with QaSettings, which the manifest declares, so
 * that the brand sanity check passes.
 */
public class TestBrowserApplication extends NtentBaseApplication {

    private BrandHelper brandHelper;

    @Override
    public void onCreate() {
        brandHelper = createBrandHelper();
        super.onCreate();
    }

    @Override
    public BrandHelper getBrandHelper() {
        return brandHelper;
    }

    protected BrandHelper createBrandHelper() {
        return new TestBrandHelper(this);
    }

    public static class TestBrandHelper extends BrandHelper {
        public TestBrandHelper(NtentBaseApplication application) { super(application); }
        @Override public Class getAddEditBookmarkClass() { return AddEditBookmarkActivity.class; }
        @Override public Class getAddEditFolderClass() { return AddEditFolderActivity.class; }
        @Override public Class getBookmarksClass() { return BookmarksActivity.class; }
        @Override public Class getPrivacySettingsClass() { return PrivacySettingsActivity.class; }
        @Override public Class getSettingsClass() { return SettingsActivity.class; }
        @Override public Class getBrowserClass() { return QaSettings.class; }
        @Override public Class getSearchHistoryClass() { return SearchHistoryActivity.class; }
        @Override public Class getQuickStartAddPageClass() { return QuickStartAddPageActivity.class; }
        @Override public Class getQaSettingsClass() { return QaSettings.class; }
        @Override public Class getTOSClass() { return TermsActivity.class; }
        @Override public Class getLauncherClass() { return LaunchActivity.class; }
        @Override public Class getOnboardingClass() { return OnboardingActivity.class; }
    }
}
