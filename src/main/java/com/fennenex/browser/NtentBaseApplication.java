/*
 * Base application for the browser, built on Chromium's ChromeApplication. onCreate stores a
 * static context, registers this instance with ApplicationHelper and runs the brand sanity checks,
 * and turns tracing off. It then prepares the handler, thread pool, settings, command line and
 * JavaScript handlers, and only then calls the Chromium onCreate. The remaining overrides pass
 * straight to the base class, do nothing, or return null so that no such object is created.
 * initializeSettings copies stored user settings into Chromium preferences, and setupDevTools
 * starts a remote debugging server; subclasses supply the brand helper.
 */
package com.fennenex.browser;

import android.app.Activity;
import android.content.Context;

import com.fennenex.browser.branding.BrandedApplication;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.features.geobridge.JavascriptGeobridge;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.javascript.JavascriptRegistry;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.CommandLineHelper;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

import org.chromium.base.BaseChromiumApplication.WindowFocusChangedListener;
import org.chromium.base.CommandLine;
import org.chromium.base.TraceEvent;
import org.chromium.chrome.browser.ChromeApplication;
import org.chromium.chrome.browser.DevToolsServer;
import org.chromium.chrome.browser.DevToolsServer.Security;
import org.chromium.chrome.browser.PowerBroadcastReceiver;
import org.chromium.chrome.browser.autofill.PersonalDataManager;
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
import org.chromium.chrome.browser.preferences.PrefServiceBridge;
import org.chromium.chrome.browser.rlz.RevenueStats;
import org.chromium.chrome.browser.services.AndroidEduOwnerCheckCallback;
import org.chromium.chrome.browser.tab.AuthenticatorNavigationInterceptor;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.ui.base.ActivityWindowAndroid;

/**
 * Chrome Application class that sets up essential thread pools and settings
 */
public abstract class NtentBaseApplication extends ChromeApplication implements BrandedApplication {

    /**
     * Application-wide context set at the start of onCreate; it is null before that and then holds
     * this application for the life of the process.
     */
    private static Context context;
    private DevToolsServer devToolsServer;

    /**
     * Static accessor for code that has no Context at hand; returns null if called before
     * onCreate.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Creates and initializes a bunch of things before anything else is called. App thread pools,
     * Command Lines, Settings, and other important local and Chrome systems.
     */
    @Override
    public void onCreate() {

        // Set first so that later steps in this method can already reach the context through
        // getAppContext.
        context = this;

        // Registration comes before runSanityChecks, which fetches the helper through
        // ApplicationHelper, so a subclass has to create its brand helper before calling this
        // onCreate.
        ApplicationHelper.setBaseApplication(this);
        ApplicationHelper.getBrandHelper().runSanityChecks();

        // Both Android trace output and Chromium trace events are switched off before the Chromium
        // start-up runs.
        TraceEvent.setATraceEnabled(false);
        TraceEvent.setEnabled(false);

        ThreadUtils.setUpHandler();
        // Arguments are 10, 10 and 5 seconds. The returned pool is discarded here, so the call
        // only matters for what NtentThreadPool does on first use.
        NtentThreadPool.getThreadPool(10, 10, 5L, TimeUnit.SECONDS);
        // Settings are loaded before the command line and JavaScript handlers are set up, and
        // before Chromium start-up.
        SettingsManager.getInstance().init();

        // Prepares the arguments that initCommandLine later passes to CommandLine.init.
        CommandLineHelper.init(this);

        // Register all the javascript handlers here

        JavascriptRegistry.register(new JavascriptGeobridge(this));

        // Chromium start-up comes last, after every local system above is in place.
        super.onCreate();
    }

    /* Overrides */
    @Override
    public void onTerminate() {

    }

    @Override
    public void unregisterWindowFocusChangedListener(WindowFocusChangedListener listener) {
        super.unregisterWindowFocusChangedListener(listener);
    }

    @Override
    public void registerWindowFocusChangedListener(WindowFocusChangedListener listener) {
        super.registerWindowFocusChangedListener(listener);
    }

    /**
     * Does not call the base implementation; once native code is up, the only work done is the
     * MSISDN check and store.
     */
    @Override
    public void onStartWithNative() {
        MSISDNHelper.checkAndStoreMSISDN(this);
    }

    /**
     * Returns null, as do the authenticator interceptor, feedback reporter, help, GSA helper and
     * Omaha request generator factories below, so callers of these factories receive no object.
     */
    @Override
    public VariationsSession createVariationsSession() {
        return null;
    }

    @Override
    public AuthenticatorNavigationInterceptor createAuthenticatorNavigationInterceptor(Tab tab) {
        return null;
    }

    /**
     * Both tracker hooks are empty, so no application activity tracking starts or stops.
     */
    @Override
    protected void startApplicationActivityTracker() {
    }

    @Override
    protected void stopApplicationActivityTracker() {
    }

    @Override
    public void checkIsAndroidEduDevice(AndroidEduOwnerCheckCallback callback) {
        super.checkIsAndroidEduDevice(callback);
    }

    @Override
    protected void showAutofillSettings() {
        super.showAutofillSettings();
    }

    @Override
    protected void showPasswordSettings() {
        super.showPasswordSettings();
    }

    /**
     * Empty: the address is ignored and no settings screen opens.
     */
    @Override
    protected void showSingleOriginSettings(String address) {
    }

    @Override
    protected void initializeLibraryDependencies() {
        super.initializeLibraryDependencies();
    }

    /**
     * Empty override, so the base implementation of shared-class setup is never called.
     */
    @Override
    public void initializeSharedClasses() {

    }

    @Override
    public void initializeProcess() {
        super.initializeProcess();
    }

    /**
     * Replaces the base command-line setup with the arguments gathered by CommandLineHelper, which
     * onCreate initialized earlier.
     */
    @Override
    public void initCommandLine() {
        CommandLine.init(CommandLineHelper.getCommandLineArgs(this));
    }

    @Override
    public LocationSettings createLocationSettings() {
        return super.createLocationSettings();
    }

    @Override
    public PowerBroadcastReceiver getPowerBroadcastReceiver() {
        return super.getPowerBroadcastReceiver();
    }

    @Override
    protected void openClearBrowsingData(Tab tab) {
        super.openClearBrowsingData(tab);
    }

    @Override
    protected boolean areParentalControlsEnabled() {
        return super.areParentalControlsEnabled();
    }

    @Override
    protected void removeSessionCookies() {
        super.removeSessionCookies();
    }

    @Override
    protected void changeAppStatus(boolean inForeground) {
        super.changeAppStatus(inForeground);
    }

    @Override
    public FeedbackReporter createFeedbackReporter() {
        return null;
    }

    @Override
    public ExternalAuthUtils createExternalAuthUtils() {
        return super.createExternalAuthUtils();
    }

    @Override
    public HelpAndFeedback createHelpAndFeedback() {
        return null;
    }

    /**
     * Builds a plain ActivityWindowAndroid for each activity passed in.
     */
    @Override
    public ActivityWindowAndroid createActivityWindowAndroid(Activity activity) {
        return new ActivityWindowAndroid(activity);
    }

    @Override
    public GSAHelper createGsaHelper() {
        return null;
    }

    @Override
    public PolicyAuditor getPolicyAuditor() {
        return super.getPolicyAuditor();
    }

    @Override
    public MultiWindowUtils createMultiWindowUtils() {
        return super.createMultiWindowUtils();
    }

    @Override
    public RequestGenerator createOmahaRequestGenerator() {
        return null;
    }

    @Override
    protected AppDetailsDelegate createAppDetailsDelegate() {
        return super.createAppDetailsDelegate();
    }

    /**
     * Returns a new RevenueStats on every call.
     */
    @Override
    public RevenueStats createRevenueStatsInstance() {
        return new RevenueStats();
    }

    @Override
    public boolean areLibraryDependenciesInitialized() {
        return super.areLibraryDependenciesInitialized();
    }

    /**
     * Static, so it reads settings through the SettingsManager singleton; each call pushes the
     * current stored values into Chromium preferences again.
     */
    public static void initializeSettings() {

        PrefServiceBridge.getInstance().setAllowCookiesEnabled(
                SettingsManager.getInstance().readBoolean(SettingDefinition.ALLOW_COOKIES));

        // Inverted: the stored setting allows third-party cookies while the preference blocks
        // them, so ALLOW_THIRD_PARTY_COOKIES true sets blocking to false.
        PrefServiceBridge.getInstance().setBlockThirdPartyCookiesEnabled(
                !SettingsManager.getInstance().readBoolean(SettingDefinition.ALLOW_THIRD_PARTY_COOKIES));

        PrefServiceBridge.getInstance().setRememberPasswordsEnabled(
                SettingsManager.getInstance().readBoolean(SettingDefinition.ALLOW_SAVING_PASSWORDS));

        PrefServiceBridge.getInstance().setDoNotTrackEnabled(
                SettingsManager.getInstance().readBoolean(SettingDefinition.REQUEST_DO_NOT_TRACK));

        // Also inverted: BLOCK_POPUPS true gives allow-popups false.
        PrefServiceBridge.getInstance().setAllowPopupsEnabled(
                !SettingsManager.getInstance().readBoolean(SettingDefinition.BLOCK_POPUPS));

        // Set these to default.
        PrefServiceBridge.getInstance().setJavaScriptEnabled(true);
        // JavaScript is forced on and allowed for the "*" pattern, whatever the stored settings
        // say.
        PrefServiceBridge.getInstance().setJavaScriptAllowed("*", true);

        // Autofill is set through PersonalDataManager rather than PrefServiceBridge.
        PersonalDataManager.setAutofillEnabled(
                 SettingsManager.getInstance().readBoolean(SettingDefinition.ALLOW_AUTOFILL));

    }

    /**
     * Each call creates a new DevToolsServer and overwrites the reference previously held in
     * devToolsServer.
     */
    public void setupDevTools() {
        devToolsServer = new DevToolsServer("ntent");
        // Remote debugging is enabled under the ALLOW_DEBUG_PERMISSION security mode.
        devToolsServer.setRemoteDebuggingEnabled(true, Security.ALLOW_DEBUG_PERMISSION);
    }

}
