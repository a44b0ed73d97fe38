/*
 * Checks that FaviconDbHelper keeps one row per host, replacing its bytes and time, and that
 * removeOldFavicons drops rows older than a cutoff.
 */
package com.fennenex.browser.favicon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaviconDbHelperTest {

    @Test
    public void aFaviconIsReplacedInPlaceAndOldOnesAreRemoved() {
        FaviconDbHelper db = new FaviconDbHelper(RuntimeEnvironment.getApplication());
        db.replaceFavicon("example.com", new byte[] {1, 2}, 1000L);
        db.replaceFavicon("example.com", new byte[] {3}, 2000L);
        db.replaceFavicon("example.org", new byte[] {4}, 500L);

        // example.com was written twice but still counts once, and its bytes are those of the
        // later write.
        assertEquals(2, db.getAllFavicons().size());
        assertArrayEquals(new byte[] {3}, db.getFavicon("example.com").getFaviconByteArray());

        // With a cutoff of 1000, the row at 500 is removed and the row at 2000 stays.
        db.removeOldFavicons(1000L);
        assertNull(db.getFavicon("example.org"));
        assertEquals(1, db.getAllFavicons().size());
    }
}
