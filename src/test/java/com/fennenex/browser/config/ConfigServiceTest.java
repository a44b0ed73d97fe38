package com.fennenex.browser.config;

import com.fennenex.browser.Await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {

    /**
     * Captured when the test instance is built, before any test changes the static field, so
     * stopServer can put it back.
     */
    private final String defaultEndpoint = ConfigConstants.CONFIG_ENDPOINT;
    private ReplacementServer server;
    private SettingsManager settings;

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer(null);
        // This is a static field, so every later config fetch in the process uses it until
        // stopServer restores it.
        ConfigConstants.CONFIG_ENDPOINT = server.getConfigEndpoint();
        settings = SettingsManager.getInstance();
    }

    @After
    public void stopServer() throws Exception {
        ConfigConstants.CONFIG_ENDPOINT = defaultEndpoint;
        server.close();
    }

    @Test
    public void theServiceStoresTheEightEndpointsAndStops() throws Exception {
        ConfigService service = Robolectric.buildService(ConfigService.class).create().startCommand(0, 1).get();
        String base = server.getBaseUrl();
        Await.until(() -> shadowOf(service).isStoppedBySelf());

        // The first request asks for the kz settings.
        assertEquals("GET /settings/prd/kz", server.getRequests().get(0));
        assertEquals(base + "/search/prd/kz", settings.readString(SettingDefinition.END_POINT_SEARCH));
        assertEquals(base + "/asgs/kz", settings.readString(SettingDefinition.END_POINT_ASGS));
        assertEquals(base + "/analytics", settings.readString(SettingDefinition.END_POINT_ANALYTICS));
        assertEquals(base + "/msisdn", settings.readString(SettingDefinition.END_POINT_CARRIER_ID));
        assertEquals(base + "/home/kz", settings.readString(SettingDefinition.END_POINT_HOMEPAGE));
        // This setting holds a regular expression, so the test checks that it matches a page URL
        // on the server instead of comparing text.
        assertTrue((base + "/page").matches(settings.readString(SettingDefinition.GUID_HEADER_REGEX)));
        assertEquals(base + "/bonus/prd", settings.readString(SettingDefinition.END_POINT_ACHIEVEMENTS));
        // A query suffix that is appended after the search endpoint, as UrlManagerTest does when
        // it builds its search prefix.
        assertEquals("?src=1#q=", settings.readString(SettingDefinition.END_POINT_QUERY_PARAM));
    }

    @Test
    public void aFailedFetchLeavesTheSettingsAsTheyWere() throws Exception {
        String search = settings.readString(SettingDefinition.END_POINT_SEARCH);
        // A format with two %s slots like the normal endpoint, but with a path whose fetch fails.
        ConfigConstants.CONFIG_ENDPOINT = server.getBaseUrl() + "/gone/%s/%s";
        ConfigService service = Robolectric.buildService(ConfigService.class).create().startCommand(0, 1).get();
        // Waits for the fetch, then gives the service 200 ms to act on the failure before checking
        // that nothing changed.
        Await.until(() -> !server.getRequests().isEmpty());
        Thread.sleep(200);

        assertEquals(search, settings.readString(SettingDefinition.END_POINT_SEARCH));
        // After a failed fetch the service does not stop itself.
        assertTrue(!shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void hiddenCommandsSwitchTheLocaleAndTheLocation() throws Exception {
        ConfigManager manager = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // set-search switches the locale and triggers a new fetch for it. The call returns true
        // for a command it handled.
        assertTrue(manager.changeEndpoint("settings://set-search=us"));
        Await.until(() -> server.getRequests().contains("GET /settings/prd/us"));
        assertTrue(manager.changeEndpoint("settings://set-search=kz"));
        Await.until(() -> server.getRequests().contains("GET /settings/prd/kz"));

        // The coordinates are parsed into float settings, and default=true clears them back to 0.
        manager.changeEndpoint("settings://set-location?lat=43.25&lng=76.95");
        assertEquals(43.25f, settings.readFloat(SettingDefinition.EASTER_EGG_LAT), 0f);
        assertEquals(76.95f, settings.readFloat(SettingDefinition.EASTER_EGG_LON), 0f);
        manager.changeEndpoint("settings://set-location?default=true");
        assertEquals(0f, settings.readFloat(SettingDefinition.EASTER_EGG_LAT), 0f);
    }
}
