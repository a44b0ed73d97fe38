/*
 * Robolectric tests that build BrowserActivity through a full setup and check its OneSignal push
 * tags and opened notifications, the analytics upload started by its alarm, its location
 * permission request and updates across pause and resume, and the location script it gives a
 * partner page. Each test starts from reset singletons with a Launches listener registered on the
 * OttoBus. tearDown clears the bus's static instance and resets singletons again, so the next
 * test's activity finds no listener or manager left from this one. Main-looper work that the
 * activity posts only runs when a test calls idle().
 */
package com.fennenex.browser.ui.activity;

import com.fennenex.browser.Await;
import com.fennenex.browser.Launches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fennenex.browser.Singletons;
import com.fennenex.browser.analytics.AnalyticsEvent;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.analytics.AnalyticsService;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.features.geobridge.JavascriptGeobridge;
import com.fennenex.browser.permissions.PermissionManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.javascript.JavascriptRegistry;
import com.fennenex.browser.utils.LocationUpdateUtil;
import com.fennenex.genactiv.browser.ui.activity.BrowserActivity;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.ui.base.PageTransition;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;

import servers.ReplacementServer;

/** The browser screen's push and location parts, from its own start, resume and pause. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreenPushAndLocationTest {


    /**
     * Registered on the bus in setUp; its urls list records the pages the screen is asked to open,
     * which the notification test reads.
     */
    private final Launches launches = new Launches();
    /**
     * The controller is kept, not just the activity, so that tests can drive pause, stop, start
     * and resume themselves.
     */
    private ActivityController<BrowserActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so the bus that getInstance returns next, and that the listener
        // joins, is a fresh one.
        Singletons.reset();
        OttoBus.getInstance().register(launches);
        // setup runs create, start and resume, so the permission request and push tagging done at
        // start and resume have already happened before any test body runs.
        screen = Robolectric.buildActivity(BrowserActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        // The static field is nulled by reflection because the bus keeps the listener registered
        // for the life of the process; without this the next test's bus would still deliver to
        // this test's Launches.
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Singletons.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now; callbacks such as OneSignal's and
        // the page-load handlers only take effect after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix of now at 48.5, 9.25. */
    private static Location gpsFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(9.25);
        // The fix carries the current clock time.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void onResumeThePushServiceIsTaggedAndAnOpenedNotificationWithAUriLaunchesIt() throws Exception {
        // A one-element array lets the callback hand its result out of the lambda.
        final JSONObject[] tags = new JSONObject[1];
        OneSignal.getTags(t -> tags[0] = t);
        idle();
        // The push tags must carry the analytics user id under "ntent_guid" and the package under
        // "ntent_package_id".
        assertEquals(AnalyticsManager.getInstance(screen.get()).getUid(), tags[0].getString("ntent_guid"));
        assertEquals("com.fennenex.genactiv.browser", tags[0].getString("ntent_package_id"));

        // URLs launched during setup are dropped, so only the notifications below are counted.
        launches.urls.clear();
        // This notification has no "URI" key; the expected list holds only the second one's URL,
        // so it must launch nothing.
        OneSignal.handleNotificationOpened("Sale", new JSONObject().put("Title", "no page"), false);
        OneSignal.handleNotificationOpened("News", new JSONObject().put("URI", "http://news.example.com/today"), false);
        idle();
        assertEquals(List.of("http://news.example.com/today"), launches.urls);
        // The launched URL is loaded into the current tab, not only posted on the bus.
        assertEquals("http://news.example.com/today", screen.get().getTabModelSelector().getCurrentTab().getUrl());
    }

    /** The analytics upload that the screen's alarm starts carries the push player id and the loaded page. */
    @Test
    public void theAlarmsUploadCarriesThePushPlayerIdAndALoadedPage() throws Exception {
        // The local server collects the uploaded batches; try-with-resources closes it when the
        // test ends.
        try (ReplacementServer collector = new ReplacementServer(null)) {
            SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_ANALYTICS).set(collector.getBaseUrl() + "/analytics");
            final String[] playerId = new String[1];
            OneSignal.idsAvailable((userId, registrationId) -> playerId[0] = userId);
            Tab tab = screen.get().getTabModelSelector().getCurrentTab();
            // Loading a page is what stores the "web_page_url_loaded" event; Await.until polls the
            // database until it is there.
            tab.loadUrl(new LoadUrlParams("http://www.example.com/", PageTransition.TYPED));
            idle();
            AnalyticsManager manager = AnalyticsManager.getInstance(screen.get());
            Await.until(() -> manager.getAllEventsFromDb().stream()
                    .anyMatch(event -> "web_page_url_loaded".equals(((AnalyticsEvent) event).getEventName())));

            // Each scheduled alarm whose pending intent targets AnalyticsService is run by hand as
            // the alarm would, with the saved intent, flags 0 and start id 1.
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(screen.get().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
                if (AnalyticsService.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                    Robolectric.buildService(AnalyticsService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
                }
            }
            // Waits for the first batch to reach the collector; only that batch is checked.
            Await.until(() -> !collector.getBatches().isEmpty());
            JSONObject batch = collector.getBatches().get(0);
            assertEquals(playerId[0], batch.getString("onesignalPlayerId"));
            // A substring match on the JSON text of userActions, so the event name may be anywhere
            // in the array.
            assertTrue(batch.getJSONArray("userActions").toString().contains("\"web_page_url_loaded\""));
        }
    }

    @Test
    public void onStartLocationIsAskedForOnceADayAGrantTakesOneFixAndPauseStopsUpdates() {
        BrowserActivity activity = screen.get();
        // Setup has already asked for both location permissions with PermissionManager's request
        // code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionManager.REQUEST_PERMISSIONS, asked.requestCode);
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                List.of(asked.requestedPermissions));

        ShadowLocationManager locations = shadowOf(activity.getSystemService(LocationManager.class));
        // The network provider is enabled so that a grant registers a listener on it as well as on
        // GPS.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The grant is recorded in the shadow application first, so permission checks made by the
        // result handler succeed.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Pausing must remove every location listener, on all providers.
        screen.pause();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // A second start on the same day must not ask again: the last request stays the very same
        // object, while resume registers a GPS listener once more.
        screen.stop().start().resume();
        idle();
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // A single fix removes all listeners and is kept by LocationUpdateUtil; the longitude 9.25
        // is compared with a delta of 0.
        locations.simulateLocation(gpsFix());
        idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        assertEquals(9.25, LocationUpdateUtil.getInstance(activity).getLocation().getLongitude(), 0);
    }

    /**
     * Each test's application registers its geobridge in a registry that outlives it: only the
     * one of this test's application stays.
     */
    private static void keepThisApplicationsJavascriptHandlers() throws Exception {
        Field handlers = JavascriptRegistry.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        Field context = JavascriptGeobridge.class.getDeclaredField("context");
        context.setAccessible(true);
        // Every entry is read through the geobridge's context field; entries whose context is not
        // the current application are removed from the shared static list.
        for (Iterator<?> i = ((List<?>) handlers.get(null)).iterator(); i.hasNext(); ) {
            if (context.get(i.next()) != RuntimeEnvironment.getApplication()) i.remove();
        }
    }

    @Test
    public void aPartnerPageIsToldTheLastLocationAndOtherHostsNothing() throws Exception {
        keepThisApplicationsJavascriptHandlers();
        // The last known GPS location is the fix at 48.5, 9.25, which the partner page receives as
        // setLocation(48.5,9.25).
        shadowOf(screen.get().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix());
        Tab tab = screen.get().getTabModelSelector().getCurrentTab();

        tab.loadUrl(new LoadUrlParams("https://shop.vendor.example/deals", PageTransition.TYPED));
        idle();
        assertEquals(List.of("javascript:setLocation(48.5,9.25)"), ((WebContentsImpl) tab.getWebContents()).getEvaluatedScripts());
        // The partner host appears here only in the path of another host's URL; the script count
        // stays at one, so the path does not make the page count as a partner.
        tab.loadUrl(new LoadUrlParams("https://www.example.com/shop.vendor.example", PageTransition.TYPED));
        idle();
        assertEquals(1, ((WebContentsImpl) tab.getWebContents()).getEvaluatedScripts().size());
    }
}
