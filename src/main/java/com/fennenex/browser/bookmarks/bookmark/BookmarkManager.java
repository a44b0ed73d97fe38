/*
 * Process-wide entry point for bookmark storage that moves every BookmarkDbHelper call except one
 * overload off the caller's thread. Reads run on the shared pool from NtentThreadPool and pass
 * their result, with the caller's listener, to ThreadUtils.executeOnUi. Writes go onto the same
 * pool and report nothing back. saveBookmark chains the two: a url lookup, then an add or an
 * update queued from the lookup's callback. The folder of the latest save is kept in memory, and
 * the root folder is used when there is none.
 */
package com.fennenex.browser.bookmarks.bookmark;

import android.content.Context;

import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class BookmarkManager {

    private static BookmarkManager manager = null;
    /**
     * Static so that getLastSavedFolderId can reach FolderManager without a context argument.
     */
    private static Context context = null;
    BookmarkDbHelper bookmarkDbHelper = null;
    ExecutorService threadPool;
    /**
     * Folder of the last saveBookmark in this process, -1 until then. It is not persisted.
     */
    long lastSavedFolderId = -1;

    private BookmarkManager(Context context){
        BookmarkManager.context = context;

        bookmarkDbHelper = new BookmarkDbHelper(context);

        threadPool = NtentThreadPool.getInstance();

    }

    /**
     * The first caller's context is kept for the process; contexts passed later are ignored.
     * Synchronized: the folder lookups call it on the pool while a screen calls it on the main
     * thread, and two helpers creating the database at once fail on the existing table.
     */
    public static synchronized BookmarkManager getInstance(Context context){
        if (manager == null) {
            manager = new BookmarkManager(context);
        }
        return manager;
    }

    /**
     * The listener receives null when no bookmark has this id.
     */
    public void getBookmarkFromDb(final long bookmarkId, final ThreadUtils.ReceiveListener listener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeOnUi(listener, bookmarkDbHelper.getBookmarkFromBookmarkId(bookmarkId));
            }
        });
    }

    public void getBookmarkFromDb(final String url, final ThreadUtils.ReceiveListener listener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeOnUi(listener, bookmarkDbHelper.getBookmarkFromUrl(url));
            }
        });
    }

    /**
     * The url lookup decides between update and add, so saving a known url renames or moves that
     * bookmark rather than adding a duplicate.
     */
    public void saveBookmark(final String url, final String name, final int folderId, final SavedListener savedListener){
        getBookmarkFromDb(url, new ThreadUtils.ReceiveListener() {
            @Override
            public void onReceive(Object object) {
                if (object == null) {
                    // Recorded before the write is queued, so getLastSavedFolderId reflects this
                    // save even if the write later fails.
                    lastSavedFolderId = folderId;
                    addBookmark(url, name, folderId);
                } else {
                    Bookmark bookmark = (Bookmark)object;
                    lastSavedFolderId = folderId;
                    updateBookmark(bookmark, url, name, folderId);
                }
            }
        });
    }

    /**
     * Fire and forget: the Bookmark the helper returns is discarded.
     */
    final void addBookmark(final String url, final String name, final int folderId) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                bookmarkDbHelper.addBookmark(url, name, folderId);
            }
        });
    }

    public void updateBookmark(final Bookmark oldBookmark, final String url, final String name, final int folderId) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                bookmarkDbHelper.updateBookmark(oldBookmark, url, name, folderId);
            }
        });
    }

    /**
     * Deletes by id only; the bookmark's other fields are not consulted.
     */
    public void removeBookmark(final Bookmark bookmark) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                bookmarkDbHelper.deleteBookmark(bookmark);
            }
        });
    }

    public void removeAllBookmarks() {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                bookmarkDbHelper.deleteAllBookmarks();
            }
        });
    }

    /**
     * Deletes the bookmark rows that carry this folder id.
     */
    public void removeBookmarksFromFolderId(final int folderId) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                bookmarkDbHelper.deleteBookmarksFromFolderId(folderId);
            }
        });
    }

    public void getAllBookmarks(final ThreadUtils.ReceiveListener listener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeOnUi(listener, bookmarkDbHelper.getAllBookmarks());
            }
        });
    }

    public void getBookmarksFromFolderId(final int folderId, final ThreadUtils.ReceiveListener listener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.executeOnUi(listener, bookmarkDbHelper.getBookmarksFromFolderId(folderId));
            }
        });
    }

    /**
     * Runs the query on the calling thread and blocks it until done, unlike the listener overload.
     */
    public ArrayList getBookmarksFromFolderId(int folderId){
        return bookmarkDbHelper.getBookmarksFromFolderId(folderId);
    }

    /**
     * Falls back to the root folder's id when nothing has been saved yet. It caches that id so
     * later calls skip FolderManager.
     */
    public long getLastSavedFolderId(){

        if (lastSavedFolderId < 0) {

            lastSavedFolderId = FolderManager.getInstance(context).getRootFolder().getFolderId();
        }
        return lastSavedFolderId;
    }


}
