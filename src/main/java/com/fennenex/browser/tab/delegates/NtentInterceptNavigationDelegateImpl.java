package com.fennenex.browser.tab.delegates;

import android.app.Activity;
import android.content.Context;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.CloseTabEvent;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.ui.activity.BaseTabActivity;

import org.chromium.base.VisibleForTesting;
import org.chromium.chrome.browser.ChromeActivity;
import org.chromium.chrome.browser.ChromeApplication;
import org.chromium.chrome.browser.datausage.DataUseTabUIManager;
import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler;
import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler.OverrideUrlLoadingResult;
import org.chromium.chrome.browser.externalnav.ExternalNavigationParams;
import org.chromium.chrome.browser.tab.AuthenticatorNavigationInterceptor;
import org.chromium.chrome.browser.tab.InterceptNavigationDelegateImpl;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabRedirectHandler;
import org.chromium.chrome.browser.tabmodel.TabModel.TabLaunchType;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.components.navigation_interception.NavigationParams;

/**
 * Intercepts navigations in a tab and lets the external navigation handler decide how to handle them.
 */
public class NtentInterceptNavigationDelegateImpl extends InterceptNavigationDelegateImpl{

    private Context context;
    private TabModelSelector tabModelSelector;
    private ExternalNavigationHandler externalNavigationHandler;
    private OverrideUrlLoadingResult mLastOverrideUrlLoadingResult = OverrideUrlLoadingResult.NO_OVERRIDE;

    private final AuthenticatorNavigationInterceptor mAuthenticatorHelper;
    private Tab mTab;
    private boolean mClearAllForwardHistoryRequired;
    private boolean mShouldClearRedirectHistoryForTabClobbering;

    /**
     * Creates an instance of {@link NtentInterceptNavigationDelegateImpl}.
     * @param context The context used for data use checks.
     * @param externalNavigationHandler The navigation handler that handles navigation by producing
     *                                  external intents or by creating clobber tabs in Chromium.
     * @param activity The activity to delegate external navigations.
     * @param tab The tab that this delegate is associated with.
     * @param tabModelSelector The selector holding the tab models.
     */
    public NtentInterceptNavigationDelegateImpl(Context context,ExternalNavigationHandler externalNavigationHandler,
                                                ChromeActivity activity, Tab tab, TabModelSelector tabModelSelector) {
        // The superclass gets the same handler; a separate reference is kept so
        // shouldIgnoreNavigation can query it directly.
        super(externalNavigationHandler, activity, tab);
        mTab = tab;
        // The tab's application context must be a ChromeApplication, or the cast throws during
        // construction. The interceptor it returns may be null, which shouldIgnoreNavigation
        // checks for.
        mAuthenticatorHelper = ((ChromeApplication) mTab.getApplicationContext())
                .createAuthenticatorNavigationInterceptor(mTab);
        this.tabModelSelector = tabModelSelector;
        this.externalNavigationHandler = externalNavigationHandler;
        this.context = context;
    }

    /**
     * Called when the navigation or redirect is about to be overridden by a slow action such as
     * displaying an intent picker. We should consume the navigation and close/clobber tab.
     */
    @Override
    protected void onOverrideUrlLoadingAndLaunchIntent() {
        // Without web contents there is no navigation controller to rewind and no tab worth
        // closing.
        if (mTab.getWebContents() == null) return;

        if (shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent()) {
            boolean hasParentTab = mTab.getLaunchType() == TabLaunchType.FROM_EXTERNAL_APP;
            // The tab is not closed here: a CloseTabEvent carrying the tab id is posted on the
            // bus, and its subscriber does the closing.
            OttoBus.getInstance().post(new CloseTabEvent(mTab.getId()));
        } else if (mTab.getTabRedirectHandler().isOnNavigation()) {
            // We may encounter client redirects, sometimes they might be overridden by slow
            // external intent logic, in which we should remove the intermediate navigation
            // entries started from them in current tab.
            int prevIndex = mTab.getTabRedirectHandler()
                    .getLastCommittedEntryIndexBeforeStartingNavigation();
            int currentIndex = getLastCommittedEntryIndex();
            // Rewinds only if entries were committed after the navigation started. For example,
            // prevIndex 2 and currentIndex 4 go back to entry 2, and the flag marks entries 3 and
            // 4 as forward history still to be cleared.
            if (currentIndex > prevIndex) {
                // Remember that the forward history has to be cleared.
                mClearAllForwardHistoryRequired = true;
                mTab.getWebContents().getNavigationController().goToNavigationIndex(prevIndex);
            }
        }
    }

    /**
     * Returns true whenever the navigation is consumed here: authenticator URLs, external intents,
     * clobbering, async actions and blocked external protocols. Otherwise the data-use manager
     * decides.
     */
    @Override
    public boolean shouldIgnoreNavigation(NavigationParams navigationParams) {
        String url = navigationParams.url;
        // Authenticator URLs are consumed before the redirect handler is updated, so they never
        // enter redirect tracking.
        if (mAuthenticatorHelper != null && mAuthenticatorHelper.handleAuthenticatorUrl(url)) {
            return true;
        }
        TabRedirectHandler tabRedirectHandler = mTab.getTabRedirectHandler();
        // The redirect handler must be updated before the params are built, because the params
        // carry this handler. A carried-over gesture counts as a gesture here, while
        // setHasUserGesture below gets only the direct gesture.
        tabRedirectHandler.updateNewUrlLoading(navigationParams.pageTransitionType,
                navigationParams.isRedirect,
                navigationParams.hasUserGesture
                        || navigationParams.hasUserGestureCarryover,
                BaseTabActivity.getLastUserInteraction(),
                getLastCommittedEntryIndex());

        boolean shouldOverrideUrlLoadingAndCloseTab =
                shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent();
        // True only for a tab that is about to close and was opened by a background long-press.
        // Such a tab is then not treated as a background-tab navigation even while hidden.
        boolean appLaunched = shouldOverrideUrlLoadingAndCloseTab
                && mTab.getLaunchType() == TabLaunchType.FROM_LONGPRESS_BACKGROUND;

        ExternalNavigationParams.Builder externalNavParamsBuilder =
                new ExternalNavigationParams.Builder(url, mTab.isIncognito(),
                        navigationParams.referrer, navigationParams.pageTransitionType,
                        navigationParams.isRedirect)
                        .setTab(mTab)
                        .setApplicationMustBeInForeground(true)
                        .setRedirectHandler(tabRedirectHandler)
                        .setOpenInNewTab(shouldOverrideUrlLoadingAndCloseTab)
                        .setIsBackgroundTabNavigation(mTab.isHidden() && !appLaunched)
                        .setIsMainFrame(navigationParams.isMainFrame)
                        .setHasUserGesture(navigationParams.hasUserGesture)
                        .setShouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent(
                                shouldOverrideUrlLoadingAndCloseTab && navigationParams.isMainFrame);

        ExternalNavigationParams params = externalNavParamsBuilder.build();
        OverrideUrlLoadingResult result = externalNavigationHandler.shouldOverrideUrlLoading(params);
        // Stored before any branch runs, so the test getter also sees results that end in a tab
        // close.
        mLastOverrideUrlLoadingResult = result;
        switch(result) {
            case OVERRIDE_WITH_EXTERNAL_INTENT:
                assert externalNavigationHandler.canExternalAppHandleUrl(url);
                // Only main-frame navigations rewind history or close the tab; subframe intents
                // are simply consumed.
                if (navigationParams.isMainFrame) {
                    onOverrideUrlLoadingAndLaunchIntent();
                }
                return true;
            case OVERRIDE_WITH_CLOBBERING_TAB:
                // Remember that the redirect history of the clobbered tab has to be cleared.
                mShouldClearRedirectHistoryForTabClobbering = true;
                return true;
            case OVERRIDE_WITH_ASYNC_ACTION:
                // When the tab is about to close, the async case does nothing more here. Otherwise
                // only the redirect-rewind branch of onOverrideUrlLoadingAndLaunchIntent can run.
                if (!shouldOverrideUrlLoadingAndCloseTab && navigationParams.isMainFrame) {
                    onOverrideUrlLoadingAndLaunchIntent();
                }
                return true;
            default:
                // Dont record urls that dont attempt to commit to the navigation stack.
                if (navigationParams.isExternalProtocol
                        && !NativePageUtils.shouldCommitToStack(navigationParams.url)) {
                    logBlockedNavigationToDevToolsConsole(url);
                    return true;
                }
                // The context given to the constructor must be an Activity, or this cast throws.
                return DataUseTabUIManager.shouldOverrideUrlLoading((Activity) context, mTab, url,
                        navigationParams.pageTransitionType, navigationParams.referrer);
        }
    }
    @Override
    public void maybeUpdateNavigationHistory() {
        if (mTab.getWebContents() == null) return;

        if (shouldCloseContentsOnOverrideUrlLoadingAndLaunchIntent()) {
            boolean currentTabJustOpened = mTab.getLaunchType() == TabLaunchType.FROM_EXTERNAL_APP;
            if (currentTabJustOpened) {
            }
        } else if (mTab.getTabRedirectHandler().isOnNavigation()) {
            int lastCommittedEntryIndex = mTab.getTabRedirectHandler()
                    .getLastCommittedEntryIndexBeforeStartingNavigation();
            int currentEntryIndex = getLastCommittedEntryIndex();
        }
    }

    /**
     * Returns NO_OVERRIDE until shouldIgnoreNavigation has run at least once.
     */
    @Override
    @VisibleForTesting
    public OverrideUrlLoadingResult getLastOverrideUrlLoadingResultForTests() {
        return mLastOverrideUrlLoadingResult;
    }

}
