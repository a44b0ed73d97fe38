package com.fennenex.browser.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fennenex.browser.Singletons;
import com.fennenex.browser.utils.LocationUpdateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {

    private Application app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void dropSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void locationIsAskedForAtMostOnceADayAndAGrantTakesOneFix() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        PermissionManager.getInstance().requestPermissions(activity, false,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertEquals(PermissionManager.REQUEST_PERMISSIONS, asked.requestCode);
        PermissionManager.getInstance().requestPermissions(activity, false, Manifest.permission.ACCESS_FINE_LOCATION);
        assertSame(asked, screen.getLastRequestedPermission());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUpdateUtil util = LocationUpdateUtil.getInstance(app);
        util.startUpdates();
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(9.25);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        assertEquals(48.5, util.getLocation().getLatitude(), 0);
    }
}
