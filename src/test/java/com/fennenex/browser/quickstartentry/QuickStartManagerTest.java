/*
 * Checks QuickStartManager's tiles: the static ones read from a raw resource, saved entries and
 * observers. The manager and analytics singletons are dropped by reflection, so each test, and the
 * second manager within one test, is created on the current test's application. The tests cover
 * three things: static tiles are stored once however often a manager is created, saving refuses
 * duplicates, and removing a deletable entry tells the observers and deletes it from the database.
 */
package com.fennenex.browser.quickstartentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.fennenex.browser.analytics.AnalyticsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickStartManagerTest {

    /** Drops the singleton so that the next getInstance creates a manager on this test's app. */
    static QuickStartManager newManager() throws Exception {
        // Sets the private static field manager to null, so getInstance then builds a new manager.
        Field manager = QuickStartManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        return QuickStartManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void setUp() throws Exception {
        newManager();
    }

    /** removeEntry creates the analytics singleton on this test's app: drop it for later tests. */
    @After
    public void tearDown() throws Exception {
        Field analytics = AnalyticsManager.class.getDeclaredField("manager");
        analytics.setAccessible(true);
        analytics.set(null, null);
    }

    @Test
    public void theStaticTilesOfTheRawFileAreStoredOnceAcrossManagerCreations() throws Exception {
        QuickStartManager first = QuickStartManager.getInstance(RuntimeEnvironment.getApplication());
        // getDeletableEntries(false) returns three static tiles, the first being the one named
        // home.
        List<QuickStartEntry> tiles = first.getDeletableEntries(false);
        assertEquals(3, tiles.size());
        assertEquals("GenActiv", tiles.get(0).getEntryTitle());
        assertEquals("https://www.browserco.example/", tiles.get(0).getEntryUrl());
        assertEquals("home", tiles.get(0).getStaticName());
        // A static tile also has a bitmap, looked up by its static name.
        assertTrue(first.getStaticEntryBitmap("news") != null);

        // A second manager on the same database must not add the static tiles again. The count
        // stays at three, and a tile can still be found by its URL.
        QuickStartManager second = newManager();
        assertEquals(3, second.getDeletableEntries(false).size());
        assertEquals("search", second.getUrlEntryFromDb("https://search.browserco.example/search").getStaticName());
    }

    @Test
    public void saveRefusesADuplicateUrlOrNameAndRemovingADeletableEntryNotifiesObservers() {
        QuickStartManager manager = QuickStartManager.getInstance(RuntimeEnvironment.getApplication());
        final List<QuickStartEntry> added = new ArrayList<QuickStartEntry>();
        final List<QuickStartEntry> removed = new ArrayList<QuickStartEntry>();
        manager.addObserver(new QuickStartManager$QuickStartObserver() {
            @Override
            public void onItemsAdded(List<QuickStartEntry> entries) {
                added.addAll(entries);
            }

            @Override
            public void onItemsRemoved(List<QuickStartEntry> entries) {
                removed.addAll(entries);
            }
        });

        // The first save succeeds, while a repeated URL and a repeated title are each refused.
        // Only the first save reaches onItemsAdded.
        assertTrue(manager.saveEntry("http://example.com/", "Example", null));
        assertEquals(false, manager.saveEntry("http://example.com/", "Other", null));
        assertEquals(false, manager.saveEntry("http://example.org/", "Example", null));
        assertEquals(false, manager.saveEntry("http://example.org/", "News", null));
        assertEquals(1, added.size());

        QuickStartEntry entry = manager.getUrlEntryFromDb("http://example.com/");
        assertTrue(entry.isDeleteable());
        // With three static tiles already stored, the new entry gets display order 3.
        assertEquals(3, entry.getDisplayOrder());
        manager.removeEntry(entry);
        assertEquals(1, removed.size());
        // The observer receives the removed entry, matched by id.
        assertEquals(entry.getEntryId(), removed.get(0).getEntryId());
        assertNull(manager.getUrlEntryFromDb("http://example.com/"));
    }
}
