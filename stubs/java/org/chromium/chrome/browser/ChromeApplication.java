/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's application. Its onCreate starts the app's command line; the other hooks are the engine's and do nothing here.
 */
package org.chromium.chrome.browser;

import android.app.Activity;

import org.chromium.base.BaseChromiumApplication;
import org.chromium.chrome.browser.banners.AppDetailsDelegate;
import org.chromium.chrome.browser.externalauth.ExternalAuthUtils;
import org.chromium.chrome.browser.feedback.FeedbackReporter;
import org.chromium.chrome.browser.gsa.GSAHelper;
import org.chromium.chrome.browser.help.HelpAndFeedback;
import org.chromium.chrome.browser.metrics.VariationsSession;
import org.chromium.chrome.browser.multiwindow.MultiWindowUtils;
import org.chromium.chrome.browser.omaha.RequestGenerator;
import org.chromium.chrome.browser.policy.PolicyAuditor;
import org.chromium.chrome.browser.preferences.LocationSettings;
import org.chromium.chrome.browser.rlz.RevenueStats;
import org.chromium.chrome.browser.services.AndroidEduOwnerCheckCallback;
import org.chromium.chrome.browser.tab.AuthenticatorNavigationInterceptor;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.ui.base.ActivityWindowAndroid;

public class ChromeApplication extends BaseChromiumApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initCommandLine();
    }

    public void initCommandLine() {
    }

    public void onStartWithNative() {
    }

    public VariationsSession createVariationsSession() {
        return null;
    }

    public AuthenticatorNavigationInterceptor createAuthenticatorNavigationInterceptor(Tab tab) {
        return null;
    }

    protected void startApplicationActivityTracker() {
    }

    protected void stopApplicationActivityTracker() {
    }

    public void checkIsAndroidEduDevice(AndroidEduOwnerCheckCallback callback) {
    }

    protected void showAutofillSettings() {
    }

    protected void showPasswordSettings() {
    }

    protected void showSingleOriginSettings(String address) {
    }

    protected void initializeLibraryDependencies() {
    }

    public void initializeSharedClasses() {
    }

    public void initializeProcess() {
    }

    /**
     * Gives null in this stub, whereas Chromium's application builds a new LocationSettings here.
     */
    public LocationSettings createLocationSettings() {
        return null;
    }

    public PowerBroadcastReceiver getPowerBroadcastReceiver() {
        return null;
    }

    protected void openClearBrowsingData(Tab tab) {
    }

    protected boolean areParentalControlsEnabled() {
        return false;
    }

    protected void removeSessionCookies() {
    }

    protected void changeAppStatus(boolean inForeground) {
    }

    public FeedbackReporter createFeedbackReporter() {
        return null;
    }

    /**
     * Gives null in this stub, whereas Chromium's application returns a new ExternalAuthUtils.
     */
    public ExternalAuthUtils createExternalAuthUtils() {
        return null;
    }

    /**
     * Gives null in this stub, whereas Chromium's application returns a new HelpAndFeedback.
     */
    public HelpAndFeedback createHelpAndFeedback() {
        return null;
    }

    public ActivityWindowAndroid createActivityWindowAndroid(Activity activity) {
        return new ActivityWindowAndroid(activity);
    }

    public GSAHelper createGsaHelper() {
        return null;
    }

    public PolicyAuditor getPolicyAuditor() {
        return new PolicyAuditor();
    }

    /**
     * Gives null in this stub, whereas Chromium's application returns a new MultiWindowUtils.
     */
    public MultiWindowUtils createMultiWindowUtils() {
        return null;
    }

    public RequestGenerator createOmahaRequestGenerator() {
        return null;
    }

    protected AppDetailsDelegate createAppDetailsDelegate() {
        return null;
    }

    public RevenueStats createRevenueStatsInstance() {
        return new RevenueStats();
    }

    public boolean areLibraryDependenciesInitialized() {
        return false;
    }
}
