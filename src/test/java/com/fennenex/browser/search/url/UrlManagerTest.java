/*
 * Checks how UrlManager turns typed text into either a URL to load or a search URL, how it reads
 * the search term back, and how it adds a scheme. setUp loads the TLD list, which the typed-text
 * test relies on. It also builds the expected search prefix from the search endpoint and query
 * settings.
 */
package com.fennenex.browser.search.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlManagerTest {

    private UrlManager urlManager;
    private String searchPrefix;

    @Before
    public void setUp() {
        urlManager = UrlManager.getInstance(RuntimeEnvironment.getApplication());
        urlManager.loadTlds();
        searchPrefix = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_SEARCH)
                + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_QUERY_PARAM);
    }

    @Test
    public void typedTextIsSearchedOrLoaded() {
        assertEquals(searchPrefix + "weather", urlManager.searchOrLoadUrl("weather"));
        // Outer spaces are trimmed and inner spaces become +.
        assertEquals(searchPrefix + "cheap+flights", urlManager.searchOrLoadUrl(" cheap flights "));
        assertEquals("http://news.example.com/today", urlManager.searchOrLoadUrl("news.example.com/today"));
        assertEquals("http://127.0.0.1:8080", urlManager.searchOrLoadUrl("127.0.0.1:8080"));
        assertEquals(searchPrefix + "foo.notatld", urlManager.searchOrLoadUrl("foo.notatld"));
        // Text with a scheme-like prefix comes back unchanged.
        assertEquals("ntent://quick-start", urlManager.searchOrLoadUrl("ntent://quick-start"));
        // Blank input gives an empty string.
        assertEquals("", urlManager.searchOrLoadUrl("   "));
    }

    @Test
    public void theSearchTermComesBackFromASearchUrlOnly() {
        String url = urlManager.searchUrl("rock & roll");
        assertTrue(urlManager.isSearchQuery(url));
        // The term comes back still encoded, with & turned into %26 and spaces into +.
        assertEquals("rock+%26+roll", urlManager.getSearchTerm(url));

        String page = "http://example.com/?q=rock";
        assertFalse(urlManager.isSearchQuery(page));
        // A URL that is not a search comes back whole.
        assertEquals(page, urlManager.getSearchTerm(page));
    }

    @Test
    public void aUrlWithoutSchemeGetsHttp() {
        assertEquals("http://example.com", urlManager.sanitizeUrl(" example.com"));
        assertEquals("https://example.com", urlManager.sanitizeUrl("https://example.com"));
    }
}
