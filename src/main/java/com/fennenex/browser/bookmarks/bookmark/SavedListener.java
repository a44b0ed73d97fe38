package com.fennenex.browser.bookmarks.bookmark;

/**
 * Handed to BookmarkManager.saveBookmark by the screen that saves a bookmark.
 */
public interface SavedListener {
}
