package com.fennenex.browser.bookmarks.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkDbHelperTest {

    @Test
    public void aBookmarkIsStoredFoundMovedAndDeleted() {
        BookmarkDbHelper db = new BookmarkDbHelper(RuntimeEnvironment.getApplication());
        Bookmark added = db.addBookmark("http://example.com/", "Example", 1);
        db.addBookmark("http://example.org/", "Other", 2);

        Bookmark found = db.getBookmarkFromUrl("http://example.com/");
        assertEquals(added.getBookmarkId(), found.getBookmarkId());
        assertEquals(1, db.getBookmarksFromFolderId(1).size());

        db.updateBookmark(found, "http://example.com/new", "Example", 2);
        assertEquals(0, db.getBookmarksFromFolderId(1).size());
        assertEquals("http://example.com/new", db.getBookmarkFromBookmarkId(added.getBookmarkId()).getBookmarkUrl());

        db.deleteBookmarksFromFolderId(2);
        assertNull(db.getBookmarkFromUrl("http://example.org/"));
        assertEquals(0, db.getAllBookmarks().size());
    }
}
