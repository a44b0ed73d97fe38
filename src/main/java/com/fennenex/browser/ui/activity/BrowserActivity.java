/*
 * Hosts the browser UI on Chromium's compositor and turns bus events from the omnibar, bottom bar
 * and menus into tab actions. Startup runs in a fixed order: preInflationStartup registers the
 * activity on OttoBus, setContentView finds the views, postInflationStartup adds the
 * touch-absorbing overlay, and finishNativeInitialization builds the layout and fullscreen
 * managers and then restores saved tabs or opens the homepage. Handlers that use layoutManager
 * need that last step to have run. The overlay and the bottom bar's add-page popup are shown and
 * hidden together. The focusOmnibar flag is set from an intent extra and used up in
 * onResumeWithNative. Tabs are saved on stop, and location updates start on resume and stop on
 * pause.
 */
package com.fennenex.browser.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fennenex.browser.BrowserApplication;
import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.analytics.AnalyticsService;
import com.fennenex.browser.animation.AnimationFactory;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.AddPageEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent$Type;
import com.fennenex.browser.bus.event.CloseTabEvent;
import com.fennenex.browser.bus.event.CreateTabEvent;
import com.fennenex.browser.bus.event.GoBackEvent;
import com.fennenex.browser.bus.event.GoForwardEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.MSISDNChangedEvent;
import com.fennenex.browser.bus.event.NavigationEvent;
import com.fennenex.browser.bus.event.ReloadEvent;
import com.fennenex.browser.bus.event.SearchViewFocusEvent;
import com.fennenex.browser.bus.event.ShareEvent;
import com.fennenex.browser.bus.event.ShowAchievementsEvent;
import com.fennenex.browser.bus.event.ShowAllTabsEvent;
import com.fennenex.browser.bus.event.StartAddEditBookmarkActivity;
import com.fennenex.browser.bus.event.StopEvent;
import com.fennenex.browser.bus.event.ToggleAppMenuEvent;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.permissions.PermissionManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.NtentTab;
import com.fennenex.browser.tab.NtentTabModelSelector;
import com.fennenex.browser.tab.layout.NtentLayoutManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.ui.dialog.ShareDialog;
import com.fennenex.browser.ui.view.BottomBarView;
import com.fennenex.browser.ui.view.BrowserViewPager;
import com.fennenex.browser.ui.view.OmnibarView;
import com.fennenex.browser.ui.view.PopupMenuHolder;
import com.fennenex.browser.utils.AnalyticsUtils;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.CommandLineHelper;
import com.fennenex.browser.utils.LocationUpdateUtil;
import com.fennenex.browser.utils.SoftKeyboard;
import com.fennenex.browser.widget.BrowserAppWidgetProvider;
import com.onesignal.OneSignal;

import java.util.List;

import org.chromium.base.CommandLine;
import org.chromium.chrome.browser.compositor.CompositorViewHolder;
import org.chromium.chrome.browser.compositor.layouts.content.ContentOffsetProvider;
import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.EmptyTabModelSelectorObserver;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager.TabCreator;
import org.chromium.chrome.browser.tabmodel.TabList;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelUtils;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.PageTransition;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserActivity extends BaseTabActivity implements
        EventReceiver {
    /**
     * Holds the web content. absorbEventOverlay is added to it as the last child so that it draws
     * on top.
     */
    private FrameLayout webContentContainer;
    /**
     * Null until finishNativeInitialization creates it. onCreateTabRequested, onLaunchURL and
     * onShowAllTabs dereference it without a null check.
     */
    private NtentLayoutManager layoutManager;
    /**
     * Created once, in setupControls, and shared with the tab model selector and the compositor
     * view holder.
     */
    private ChromeFullscreenManager fullscreenManager;
    /**
     * Set when an intent carries the widget's focus-omnibar extra. It is cleared in
     * onResumeWithNative after the quick-start tab is requested.
     */
    private boolean focusOmnibar = false;
    /**
     * Compared with getTotalTabCount, so normal and incognito tabs count toward the same limit.
     */
    private static final int TAB_LIMIT = 50;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    protected OmnibarView omnibarView;
    protected BrowserViewPager viewPager;
    protected PopupMenuHolder mPopupHolder;
    protected BottomBarView bottomBar;
    /**
     * Dimmed, clickable layer over the web content. While the add-page popup is open, it catches
     * taps and focus so that they close the popup instead of reaching the page.
     */
    View absorbEventOverlay;

    @Override
    public void preInflationStartup() {
        // Appended before the superclass startup runs, so the switch is already on the command
        // line for everything that follows.
        CommandLine.getInstance().appendSwitchWithValue("disable-low-end-device-mode", "TRUE");
        // Registered before super so that events posted during the rest of startup reach this
        // activity's handlers.
        OttoBus.getInstance().register(this);
        super.preInflationStartup();
        AnalyticsService.setAlarmIntent(this);

    }

    @Override
    protected void setContentView() {
        super.setContentView(R.layout.ntent_activity_browser);
        // The compositor view holder must be set here, because every later getCompositorViewHolder
        // call in this class depends on it.
        setCompositorViewHolder((CompositorViewHolder) findViewById(R.id.compositor_view_holder));
        getCompositorViewHolder().setRootView(getWindow().getDecorView().getRootView());
        webContentContainer = (FrameLayout) findViewById(R.id.webContentContainer);
        omnibarView = (OmnibarView) findViewById(R.id.ntentOmnibar);
        viewPager = (BrowserViewPager) findViewById(R.id.browserViewPager);
        // The popup holder is built and registered on the bus here, and unregistered in onDestroy.
        mPopupHolder = new PopupMenuHolder(this);
        mPopupHolder.setParentView((FrameLayout) findViewById(R.id.popupMenuHolderParent));
        OttoBus.getInstance().register(mPopupHolder);
        bottomBar = (BottomBarView) findViewById(R.id.bottomBar);
        enableHardwareAcceleration();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before setContentView has run.
        if (mPopupHolder != null) {
            OttoBus.getInstance().unregister(mPopupHolder);
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final Bundle extras = intent.getExtras();
        // Only records the request here. The quick-start tab is opened in onResumeWithNative,
        // which runs after a new intent is delivered.
        if (extras != null && extras.containsKey(BrowserAppWidgetProvider.EXTRA_FOCUS_OMNIBAR)) {
            focusOmnibar = true;
        }
    }

    @Override
    public void onNewIntentWithNative(final Intent intent) {
        super.onNewIntentWithNative(intent);
        if (intent != null) {
            if (intent.getData() != null) {
                // The intent's data URI is handed to onLaunchURL through the bus. That handler
                // loads it into the current tab, or into a new tab when there are none.
                OttoBus.getInstance().post(new LaunchURLEvent(this, intent.getData().toString()));
            }
        }
    }

    @Override
    public void postInflationStartup() {
        super.postInflationStartup();

        // Restores the window state that onSaveInstanceState wrote through saveInstanceState.
        getWindowAndroid().restoreInstanceState(getSavedInstanceState());
        getWindowAndroid().setAnimationPlaceholderView(getCompositorViewHolder().getSurfaceView());

        absorbEventOverlay = new View(this);
        absorbEventOverlay.setBackgroundColor(getResources().getColor(R.color.black_30));
        absorbEventOverlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Being clickable and focusable in touch mode makes the overlay consume touches and take
        // focus, rather than passing them to the content beneath it.
        absorbEventOverlay.setClickable(true);
        absorbEventOverlay.setFocusableInTouchMode(true);
        absorbEventOverlay.setFocusable(true);

        // A tap on the overlay closes the add-page popup if it is open, shows the bottom bar, and
        // fades the overlay out.
        absorbEventOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomBar.isAddPageShowing()) {
                    bottomBar.hideAddPagePopup();
                    bottomBar.show();
                }
                // Runs whether or not the popup was open, so the bar is shown in every case.
                bottomBar.show();
                toggleAbsorbOverlay(false);
            }
        });

        // Taking focus has the same effect as a tap, so keyboard or focus navigation can also
        // dismiss the popup.
        absorbEventOverlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (bottomBar.isAddPageShowing()) {
                        bottomBar.hideAddPagePopup();
                        bottomBar.show();
                    }
                    bottomBar.show();
                    toggleAbsorbOverlay(false);
                }
            }
        });

        // Starts hidden. toggleAbsorbOverlay(true) fades it in when the add-page popup opens.
        absorbEventOverlay.setVisibility(View.GONE);
        webContentContainer.addView(absorbEventOverlay);
        // The overlay was set to GONE just above, so this branch runs at every startup and leaves
        // the popup closed and the bar visible.
        if (absorbEventOverlay.getVisibility() == View.GONE) {
            bottomBar.hideAddPagePopup();
            bottomBar.show();
        }
    }

    @Override
    public void onStopWithNative() {
        super.onStopWithNative();
        ((NtentTabModelSelector) getTabModelSelector()).saveTabs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreInstanceState in postInflationStartup.
        getWindowAndroid().saveInstanceState(outState);
    }

    private void handleInstanceState(final Bundle savedInstanceState) {
    }

    @Override
    public void finishNativeInitialization() {
        super.finishNativeInitialization();
        // Settings are initialized before the layout manager or any tab is created.
        BrowserApplication.initializeSettings();
        AnalyticsManager.getInstance(this).setTabModelSelector(getTabModelSelector());
        ((NtentTabModelSelector) getTabModelSelector()).onNativeLibraryReady(getTabContentManager());
        // The layout manager is built and initialized here, then passed to the selector as its
        // overview-mode behavior and to the compositor view holder.
        layoutManager = new NtentLayoutManager(getCompositorViewHolder());
        layoutManager.init(getTabModelSelector(), this, getTabContentManager(), (ViewGroup) findViewById(android.R.id.content),
                null, null, getCompositorViewHolder().getDynamicResourceLoader());
        getTabModelSelector().addObserver(new EmptyTabModelSelectorObserver() {
            @Override
            public void onTabStateInitialized() {
            }
        });
        ((NtentTabModelSelector) getTabModelSelector()).setOverviewModeBehavior(layoutManager);
        // Must come before setLayoutManager and onFinishNativeInitialization, because it sets the
        // fullscreen handler and control container on the same compositor view holder.
        setupControls();
        getCompositorViewHolder().setLayoutManager(layoutManager);
        getCompositorViewHolder().setFocusable(false);
        getCompositorViewHolder().onFinishNativeInitialization(
                getTabModelSelector(), this, getTabContentManager(),
                (ViewGroup) findViewById(android.R.id.content),
                null,
                null);
        // loadTabs returns how many tabs were restored. When it returns 0, one tab is opened on
        // the homepage URL from settings, in the normal, non-incognito model, because
        // getTabCreator is passed false.
        if (((NtentTabModelSelector) getTabModelSelector()).loadTabs() == 0) {
            getTabCreator(false).createNewTab(
                    new LoadUrlParams(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE)),
                    TabModel.TabLaunchType.FROM_INSTANT, null);
        }
        // Removes search history entries older than 30 days.
        HistoryManager.getInstance(this).deleteOutdatedSearchHistoryByNumOfDays(30);
        IconManager.getInstance(this).deleteOutDatedFavicons();
        UrlManager.getInstance(this).loadTlds();
        ConfigManager.getInstance(this).queueConfigService();

        // Lets the omnibar observe the tab overview being shown and hidden.
        layoutManager.addOverviewModeObserver(omnibarView);
        if (getSavedInstanceState() != null) {
        }
    }

    private void setupControls() {
        // The guard means only one fullscreen manager is ever created. The omnibar is its control
        // container, and its height comes from the dimension resource.
        if (fullscreenManager == null) {
            fullscreenManager = new ChromeFullscreenManager(this, omnibarView, getTabModelSelector(),
                    R.dimen.ntent_control_container_height, true);
            ((NtentTabModelSelector) getTabModelSelector()).setFullscreenManager(fullscreenManager);
            getCompositorViewHolder().setFullscreenHandler(fullscreenManager);
        }
        getCompositorViewHolder().setControlContainer(omnibarView);
        // Runs on every call, so calling setupControls again would add the bottom bar as a
        // listener again.
        fullscreenManager.addListener(bottomBar);
    }

    /**
     * @return Whether this activity has both fine and coarse location permissions.
     */
    private boolean hasLocationPermissions() {
        boolean hasFineLocation = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCorseLocation = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Returns true only when both fine and coarse location permissions are granted.
        return hasFineLocation && hasCorseLocation;
    }

    /**
     * @return Wheather we should ask for the permission
     */
    private boolean shouldAskForLocationPermissions() {
        // True once at least a full day has passed since the stored request time. For example, if
        // the last request was 23 hours ago, the difference is below DAY_IN_MILLIS (86,400,000
        // ms), so the method returns false.
        return (System.currentTimeMillis() - SettingsManager.getInstance().readLong(SettingDefinition.PERMISSION_LOCATION_REQUEST_TIME)) >= DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Requests the location permissions if needed, at most once a day.
     */
    private void requestLocationPermissions() {
        if (!hasLocationPermissions() && shouldAskForLocationPermissions()) {
            // The time is stored before the dialog appears, so a denial still counts toward the
            // once-a-day limit.
            SettingsManager.getInstance().getSetting(SettingDefinition.PERMISSION_LOCATION_REQUEST_TIME).set(System.currentTimeMillis());
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to WindowAndroid, so permission requests made through the window
        // also receive their answer.
        getWindowAndroid().onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Checks only the first grant result. For the request built in
                // requestLocationPermissions, that result is fine location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationUpdateUtil.getInstance(this).startUpdates();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartWithNative() {
        // Asks for PermissionManager's permission list each time the activity starts.
        super.onStartWithNative();

        //Chrome: request custom/required permissions at activity startup
        PermissionManager.getInstance().requestPermissions(this, false,
                (String[]) PermissionManager.permissions.toArray(new String[0]));
    }

    @Override
    public void onResumeWithNative() {
        super.onResumeWithNative();
        // Started on resume and removed in onPauseWithNative, so location updates run only while
        // the activity is in the foreground.
        if (PermissionManager.getInstance().hasLocationPermissions(this)) {
            LocationUpdateUtil.getInstance(this).startUpdates();
        }

        // When the add-page popup is not open, the overlay is faded out and the bar is shown, so a
        // stale dimmed layer cannot survive a resume.
        if (!bottomBar.isAddPageShowing()) {
            toggleAbsorbOverlay(false);
            bottomBar.show();
        }

        AnalyticsUtils.getDefaultBrowser(this);
        // Gives analytics the current tab, or null when there is no selector yet.
        AnalyticsManager.getInstance(this).setTab(getTabModelSelector() != null ? getTabModelSelector().getCurrentTab() : null);
        AnalyticsManager.getInstance(this).onNtentBrowserActivityResume();
        final Bundle extras = getIntent().getExtras();
        // Also checks the activity's own intent, because onNewIntent sees only intents delivered
        // after launch, and the first launch from the widget arrives here.
        if (!focusOmnibar && extras != null && extras.containsKey(BrowserAppWidgetProvider.EXTRA_FOCUS_OMNIBAR)) {
            focusOmnibar = true;
        }
        if (focusOmnibar) {
            // The tab request goes through the bus to onCreateTabRequested, which opens the
            // quick-start page.
            OttoBus.getInstance().post(new CreateTabEvent(false, "ntent://quick-start", true));
            focusOmnibar = false;
            // Removing the extra stops a later resume with the same intent from opening another
            // quick-start tab.
            getIntent().removeExtra(BrowserAppWidgetProvider.EXTRA_FOCUS_OMNIBAR);
        }

        // OneSignal is initialized again on every resume.
        initOneSignal();

        // Reloads the current tab when it reports that it needs a reload.
        if (getCurrentTab() != null && getCurrentTab().needsReload()) {
            getCurrentTab().reload();
        }
        omnibarView.updateSoftKeyboard(false);
    }

    @Override
    public void onPauseWithNative() {
        super.onPauseWithNative();
        AnalyticsManager.getInstance(this).onNtentBrowserActivityPause();

        if (PermissionManager.getInstance().hasLocationPermissions(this)) {
            LocationUpdateUtil.getInstance(this).removeUpdates();
        }
        // Closes any open popup menu before the activity leaves the foreground.
        mPopupHolder.dismiss();
        omnibarView.updateSoftKeyboard(true);
    }

    @Override
    public void onBackPressed()
    {
        //Chrome: dismiss footer popupholder
        if (mPopupHolder.dismiss()) {
            // The Back button handles one thing per press, in this order: the popup menu, the
            // add-page popup, the view pager, the tab overview, overlay video fullscreen, the
            // tab's history, and finally the default behavior.
            return;
        }
        //Chrome: hide add page
        if (bottomBar != null && bottomBar.isAddPageShowing()) {
            toggleAbsorbOverlay(false);
            bottomBar.hideAddPagePopup();
            bottomBar.show();
            return;
        }
        // The view pager gets the press next and returns true when it has used it.
        if (viewPager.handleBackPressed()) {
            return;
        }
        // The tab overview is closed by Back only on phones, and only when at least one tab
        // exists. Otherwise the press falls through to the later checks.
        if (layoutManager != null && layoutManager.overviewVisible() && !isTablet()
                && getTabModelSelector() != null && getTabModelSelector().getTotalTabCount() > 0) {
            layoutManager.hideOverview(true);
            return;
        }
        // Leaves persistent fullscreen when overlay video mode is active.
        if (fullscreenManager != null && fullscreenManager.isOverlayVideoMode()) {
            fullscreenManager.setPersistentFullscreenMode(false);
            return;
        }

        Tab currentTab = getCurrentTab();
        if (currentTab != null){
            // Navigates back in the tab's history when it can. When there is no tab or no history,
            // the superclass handles the press.
            if (currentTab.canGoBack()) {
                currentTab.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /********* OTTO EVENTS ************/


    /**
     * Creates a tab for the event's start url and shows it, unless the tab limit is reached.
     *
     * @param createTabEvent the event containing the start url.
     */
    @ReceivesEvent(CreateTabEvent.class)
    @SuppressLint("unchecked")
    public void onCreateTabRequested(CreateTabEvent createTabEvent) {
        // When no tabs exist, the overview is closed first so the new tab can be shown.
        if (getTabModelSelector().getTotalTabCount() == 0) {
            layoutManager.hideOverview(true);
        }
        // Example: with 49 tabs a new tab is created, and with 50 only a toast appears.
        if (getTabModelSelector().getTotalTabCount() < TAB_LIMIT) {
            // The model is selected before getCurrentTabCreator runs, because that method reads
            // isIncognitoSelected to pick the normal or the incognito creator.
            getTabModelSelector().selectModel(createTabEvent.isIncognito());
            getCurrentTabCreator().createNewTab(
                    new LoadUrlParams(createTabEvent.getStartUrl()),
                    TabModel.TabLaunchType.FROM_MENU_OR_OVERVIEW, null).show(TabModel.TabSelectionType.FROM_NEW);
        } else {
            Toast.makeText(this, getString(R.string.ntent_activity_max_tabs_reached), Toast.LENGTH_SHORT).show();
        }
        // The search bar gets focus even when the tab limit blocked the new tab.
        if (createTabEvent.focusSearchBar()) {
            omnibarView.focusSearchBar();
        }
    }

    @ReceivesEvent(LaunchURLEvent.class)
    public void onLaunchURL(LaunchURLEvent launchURLEvent) {
        // The URL is loaded with a TYPED transition, as if the user had typed it.
        LoadUrlParams params = new LoadUrlParams(launchURLEvent.getUrl(), PageTransition.TYPED);

        if (getTabModelSelector() != null) {
            // A new tab is created when there are no tabs or when the event asks for one.
            // Otherwise the URL replaces the page in the current tab, and nothing happens if there
            // is no current tab.
            if (getTabModelSelector().getTotalTabCount() == 0 || launchURLEvent.isNewTab()) {
                layoutManager.hideOverview(true);
                getTabCreator(getTabModelSelector().isIncognitoSelected()).createNewTab(
                        params,
                        TabModel.TabLaunchType.FROM_INSTANT, null);
            } else {
                Tab currentTab = getTabModelSelector().getCurrentTab();
                if (currentTab != null) {
                    currentTab.loadUrl(params);
                }
            }
            // Only non-native pages get an initial progress value of 5, and the omnibar loses
            // focus.
            if (!NativePageUtils.isNativePage(launchURLEvent.getUrl())) {
                omnibarView.updateProgress(getCurrentTab(), 5);
                omnibarView.clearFocus();
            }
        }
    }

    @ReceivesEvent(ShowAllTabsEvent.class)
    public void onShowAllTabs() {
        // Toggles the overview between shown and hidden, and does nothing when there are no tabs.
        if (getTabModelSelector() != null && getTabModelSelector().getTotalTabCount() > 0) {
            if (layoutManager.overviewVisible()) {
                layoutManager.hideOverview(true);
            } else {
                layoutManager.showOverview(true);
            }
        }
    }

    @ReceivesEvent(GoBackEvent.class)
    public void onGoBack() {
        Tab tab = getTabModelSelector().getCurrentTab();
        if (tab!= null && tab.canGoBack()) {
            tab.goBack();
        }
    }

    @ReceivesEvent(GoForwardEvent.class)
    public void onGoForward() {
        Tab tab = getTabModelSelector().getCurrentTab();
        if (tab!= null && tab.canGoForward()) {
            tab.goForward();
        }
    }

    @ReceivesEvent(StopEvent.class)
    public void onStopRequest() {
        Tab tab = getTabModelSelector().getCurrentTab();
        if (tab!= null) {
            tab.stopLoading();
        }
    }

    @ReceivesEvent(ReloadEvent.class)
    public void onReload() {
        Tab tab = getTabModelSelector().getCurrentTab();
        if (tab!= null) {
            tab.reload();
        }
    }

    @ReceivesEvent(CloseTabEvent.class)
    public void onCloseTab(CloseTabEvent closeTabEvent) {
        // An id that matches no tab is ignored.
        Tab tab = getTabModelSelector().getTabById(closeTabEvent.getTabId());
        if (tab != null) {
            getTabModelSelector().closeTab(tab);
        }
    }

    /**
     * Applies the user agent setting to all open tabs and, if requested, saves it for later.
     *
     * @param event
     */
    @ReceivesEvent(ChangeUserAgentEvent.class)
    @SuppressLint("unchecked")
    public void onChangeUserAgent(ChangeUserAgentEvent event) {
        if (event.isForever()) {
            // Only a request marked as permanent is saved. The setting becomes true for DESKTOP
            // and false for any other type.
            SettingsManager.getInstance().getSetting(SettingDefinition.USE_DESKTOP_SITE).set(event.getType().equals(ChangeUserAgentEvent$Type.DESKTOP));
        }
        // Applies the user agent to every tab in every model, incognito included, using each
        // model's comprehensive list.
        for (TabModel t : (List<TabModel>)(getTabModelSelector().getModels())) {
            TabList list = t.getComprehensiveModel();
            for (int i = 0; i < list.getCount(); i++) {
                ((NtentTab)list.getTabAt(i)).setUserAgentString(CommandLineHelper.getUserAgent(), event.getType() == ChangeUserAgentEvent$Type.DESKTOP);
            }
        }
    }

    @ReceivesEvent(StartAddEditBookmarkActivity.class)
    public void onStartAddEditBookmarkActivity() {
        Tab currentTab = getTabModelSelector().getCurrentTab();
        // With no current tab there is nothing to bookmark. Otherwise the bookmark screen gets the
        // tab's URL, title and favicon.
        if (currentTab == null) {
            return;
        }
        startActivity(ApplicationHelper.getBrandHelper().createAddEditBookmarkIntent(currentTab.getUrl(), currentTab.getTitle(), currentTab.getFavicon()));
    }

    @ReceivesEvent(SearchViewFocusEvent.class)
    public void onSearchViewFocusChanged(SearchViewFocusEvent event) {
        if (event.isFocused()) {
            // The keyboard is shown only when the search view exists in the layout.
            View v = findViewById(R.id.omnibarSearchView);
            if (v != null) {
                SoftKeyboard.show(BrowserActivity.this, v);
            }
        } else {
            // Losing focus closes the add-page popup but leaves the overlay and the bottom bar as
            // they are.
            if (bottomBar.isAddPageShowing()) {
                bottomBar.hideAddPagePopup();
            }
        }
    }

    @ReceivesEvent(AddPageEvent.class)
    public void onAddPage() {
        // Only pages that are not native pages can be added. The overlay fades in, the popup
        // opens, and the bar hides, and a tap, focus change or Back press undoes all three.
        if (getCurrentTab() != null && !NativePageUtils.isNativePage(getCurrentTab().getUrl())) {
            toggleAbsorbOverlay(true);
            bottomBar.showAddPagePopup(getCurrentTab(), false);
            bottomBar.hide(false);
        }
    }

    /**
     * Toggles the popup menu.
     */
    @ReceivesEvent(ToggleAppMenuEvent.class)
    public void toggleAppMenu() {
        // Calls fixInfoBar on the current tab before the menu toggles.
        if (getCurrentTab() != null) {
            ((NtentTab)getCurrentTab()).fixInfoBar();
        }
        mPopupHolder.togglePopupMenu();
    }

    @ReceivesEvent(NavigationEvent.class)
    public void onNavigationEvent(NavigationEvent navigationEvent) {
    }

    @ReceivesEvent(ShareEvent.class)
    public void onShareRequested() {
        Tab currentTab = getCurrentTab();
        if (currentTab != null) {
            ShareDialog.newInstance(currentTab).show(getSupportFragmentManager(), null);
        }
    }

    @ReceivesEvent(ShowAchievementsEvent.class)
    public void onShowAchievements() {
        // Switches the view pager to the page at index 1.
        viewPager.setCurrentItem(1);
    }

    @ReceivesEvent(MSISDNChangedEvent.class)
    public void onMSISDN(MSISDNChangedEvent msisdnChangedEvent) {

    }

    @Override
    public void initializeCompositor() {
        super.initializeCompositor();

        // Hands the window and the tab content manager to the compositor view holder once the
        // superclass has initialized the compositor.
        getCompositorViewHolder().onNativeLibraryReady(getWindowAndroid(), getTabContentManager());
    }

    @Override
    protected ContentOffsetProvider getContentOffsetProvider() {
        return getCompositorViewHolder().getContentOffsetProvider();
    }

    @Override
    public void onRegisteredToBus(final int priority) {
    }

    /********* HELPER METHODS ************/

    /**
     * Toggles absorb overlay.
     */
    final void toggleAbsorbOverlay(boolean show) {
        // Visibility changes in onAnimationEnd. The overlay becomes VISIBLE after the fade-in
        // ends, and becomes GONE after the fade-out ends, when it stops catching touches and
        // taking layout space.
        if (show) {
            Animator fadeIn = AnimationFactory.createFadeInAnimator(absorbEventOverlay);
            fadeIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    absorbEventOverlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeIn.start();
        } else {
            Animator fadeOut = AnimationFactory.createFadeOutAnimator(absorbEventOverlay);
            fadeOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    absorbEventOverlay.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeOut.start();
        }
    }

    protected Tab getCurrentTab() {
        // Returns null when there is no selector or it has no models. Otherwise it returns the
        // current tab of the current model through TabModelUtils.
        return getTabModelSelector() != null && getTabModelSelector().getModels().size() > 0 ?
                TabModelUtils.getCurrentTab(getTabModelSelector().getCurrentModel()) : null;
    }

    /**
     * @param tab The {@link Tab} to check if it is the current tab.
     * @return Whether or not the specified {@link Tab} is the current {@link Tab}.
     */
    final boolean isCurrentTab(Tab tab) {
        // Returns false when there is no current tab. Otherwise it compares with equals.
        return getCurrentTab() != null ? getCurrentTab().equals(tab) : false;
    }

    /**
     * @return the {@link TabCreator} that should be used to create tabs of the type currently
     * selected by the TabModelSelector.
     */
    private TabCreator getCurrentTabCreator() {
        // Picks the incognito or the normal creator to match the currently selected model.
        return getTabCreator(getTabModelSelector().isIncognitoSelected());
    }

    /*************** START ONESIGNAL SPECIFICS ********************/

    private void initOneSignal() {
        // When a notification is opened and its additional data has a "URI" key, that URL goes to
        // onLaunchURL through the bus. A JSONException while reading the key is caught and
        // ignored.
        OneSignal.startInit(this).setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
                try {
                    if (additionalData != null && additionalData.has("URI")) {
                        String url = additionalData.getString("URI");
                        Log.i("OneSignalExample", "Open URL notification: " + url);
                        OttoBus.getInstance().post(new LaunchURLEvent(BrowserActivity.this, url));
                    }
                } catch (JSONException e) { }

            }

        }).init();

        // Notifications are shown while the app is active, but not as in-app alerts.
        OneSignal.enableNotificationsWhenActive(true);
        OneSignal.enableInAppAlertNotification(false);
        // Tags the device with the analytics uid and the package name.
        OneSignal.sendTag("ntent_guid", AnalyticsManager.getInstance(this).getUid());
        OneSignal.sendTag("ntent_package_id", getApplicationContext().getPackageName());
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "ONESIGNAL Test app User ID:" + userId);
                // Saves the player id to settings when OneSignal reports it.
                SettingsManager.getInstance().getSetting(SettingDefinition.ONE_SIGNAL_PLAYER_ID).set(userId);
            }
        });
    }

    /*************** END ONESIGNAL SPECIFICS ********************/

}
