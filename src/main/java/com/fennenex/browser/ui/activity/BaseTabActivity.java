/*
 * Abstract base for activities that show tabbed content on Chromium's asynchronous-initialization
 * activity. After inflation it creates the ActivityWindowAndroid and restores its state. When the
 * compositor is initialized, it builds the TabContentManager and an NtentTabModelSelector, which
 * later serves tab creators. Lifecycle calls reach the CompositorViewHolder only once a subclass
 * has set one, and analytics is told of each start and stop. On native start, any URL in the
 * launching intent is posted once on the bus, and the last user interaction time is kept in a
 * field shared by all instances.
 */
package com.fennenex.browser.ui.activity;

import android.content.Intent;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.tab.NtentTabModelSelector;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.VersionUtils;

import io.fabric.sdk.android.e;

import org.chromium.base.SysUtils;
import org.chromium.chrome.browser.ChromeApplication;
import org.chromium.chrome.browser.compositor.CompositorViewHolder;
import org.chromium.chrome.browser.compositor.layouts.content.ContentOffsetProvider;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.device.DeviceClassManager;
import org.chromium.chrome.browser.init.AsyncInitializationActivity;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.ui.base.ActivityWindowAndroid;

/**
 * Base for activities that display content in tabs. It extends the
 * AsyncInitializationActivity.
 */
public abstract class BaseTabActivity extends AsyncInitializationActivity implements
        TabCreatorManager {
    /**
     * Static, so it holds the latest value from any instance. It stays 0 until the first
     * interaction.
     */
    private static long lastUserInteractionTime = 0;
    private ActivityWindowAndroid windowAndroid;

    private CompositorViewHolder compositorViewHolder;
    private NtentTabModelSelector tabModelSelector;
    private TabContentManager tabContentManager;

    @Override
    public void postInflationStartup() {
        super.postInflationStartup();
        setWindowAndroid(((ChromeApplication) getApplicationContext())
                .createActivityWindowAndroid(this));
        // Restores window state saved by an earlier instance of this activity, if any.
        windowAndroid.restoreInstanceState(getSavedInstanceState());
        if (!VersionUtils.isDeveloperBuild()) {
            e.a(this, new Crashlytics());
        }
    }

    @Override
    public void initializeCompositor() {
        // windowAndroid must already be set, by postInflationStartup or setWindowAndroid, because
        // the selector receives it. The offset provider is whatever getContentOffsetProvider
        // returns, which is null unless a subclass overrides it.
        tabContentManager = new TabContentManager(getApplicationContext(),
                getContentOffsetProvider(), DeviceClassManager.enableSnapshots());
        tabModelSelector = new NtentTabModelSelector(this, windowAndroid, this);
    }

    /**
     * Final, so subclasses cannot alter the ordering. The compositor starts after the framework
     * start, and onStop stops it before the framework stop. The holder stays null until
     * setCompositorViewHolder is called, hence the null checks.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (compositorViewHolder != null) {
            compositorViewHolder.onStart();
        }

        final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(this);
        analyticsManager.onActivityStart(this);
    }

    @Override
    public final void onStop() {
        if (compositorViewHolder != null) {
            compositorViewHolder.onStop();
        }
        super.onStop();
        final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(this);
        analyticsManager.onActivityStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onStartWithNative() {
        super.onStartWithNative();
        ApplicationHelper.getBaseApplication().setupDevTools();

        if (compositorViewHolder != null) {
            compositorViewHolder.resetFlags();
        }

        // getIntent hands back the same Intent on every native start. Clearing its data below is
        // what keeps the URL from being posted again each time.
        Intent intent = getIntent();
        // If we were asked to open a URL, post it on the bus
        if (intent.getData() != null) {
            OttoBus.getInstance().post(new LaunchURLEvent(this, intent.getData().toString(), true));
            // After we hand that one URL to the app, we don't need to deal with it
            // anymore
            intent.setData(null);
        }
    }

    @Override
    public void onStopWithNative() {
        super.onStopWithNative();
    }

    /**
     * Null until initializeCompositor has run.
     */
    public TabModelSelector getTabModelSelector() {
        return tabModelSelector;
    }

    /**
     * @return The current {@link ActivityWindowAndroid}.
     */
    public ActivityWindowAndroid getWindowAndroid() {
        return windowAndroid;
    }

    public void setWindowAndroid(ActivityWindowAndroid windowAndroid) {
        this.windowAndroid = windowAndroid;
    }

    /**
     * @return The current {@link CompositorViewHolder}.
     */
    public CompositorViewHolder getCompositorViewHolder() {
        return compositorViewHolder;
    }

    public void setCompositorViewHolder(CompositorViewHolder compositorViewHolder) {
        this.compositorViewHolder = compositorViewHolder;
    }

    public TabContentManager getTabContentManager() {
        return tabContentManager;
    }

    public void setTabContentManager(TabContentManager manager) {
        tabContentManager = manager;
    }

    /**
     * @return The {@link ContentOffsetProvider} for the content View.
     */
    protected ContentOffsetProvider getContentOffsetProvider() {
        // Subclasses override this to supply content offsets. This base value reaches
        // TabContentManager as null.
        return null;
    }

    @Override
    public TabCreator getTabCreator(boolean incognito) {
        // Only usable after initializeCompositor, since the selector is null before it.
        return ((NtentTabModelSelector) getTabModelSelector()).getTabCreator(incognito);
    }

    protected void enableHardwareAcceleration() {
        // Devices that SysUtils reports as low-end keep the window's default acceleration setting.
        if (!SysUtils.isLowEndDevice()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Copies the value of getLastUserInteractionTime into the static field, so
        // getLastUserInteraction can read it without an activity instance.
        lastUserInteractionTime = getLastUserInteractionTime();
    }

    /** @see #onUserInteraction() */
    public static long getLastUserInteraction() {
        return lastUserInteractionTime;
    }
}
