/*
 * Stores bookmarks in one SQLite table of id, url, name and folder id, with each url unique. Every
 * operation uses the same shared db handle in the same way: reopen it if it is closed, run the
 * statement, then close it. The methods are synchronized so that one thread's close cannot land in
 * the middle of another thread's query. Methods that return a Bookmark read the row back by id
 * after writing. Upgrading from an older schema version drops the table and recreates it empty.
 */
package com.fennenex.browser.bookmarks.bookmark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

class BookmarkDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "NtentDbBookmark";
    private static final String BOOKMARK_TABLE = "Bookmark_Table";
    private static final String KEY_ID = "id";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private static final String KEY_FOLDER_ID = "folder_id";

    /**
     * AUTOINCREMENT ids are not reused after deletion. The UNIQUE url is the constraint the
     * replace conflict mode acts on.
     */
    private static final String BOOKMARK_TABLE_CREATE =
            "CREATE TABLE " + BOOKMARK_TABLE + "( " +
                    KEY_ID       + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_URL      + " TEXT UNIQUE NOT NULL," +
                    KEY_NAME     + " TEXT NOT NULL," +
                    KEY_FOLDER_ID+ " INTEGER NOT NULL" +
                    ");";


    private static String[] COLUMNS = { KEY_ID, KEY_URL, KEY_NAME, KEY_FOLDER_ID };

    private SQLiteDatabase db = null;

    BookmarkDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here makes the helper run onCreate or onUpgrade at construction time rather than
        // at the first query.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(BOOKMARK_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from any older version discards all stored bookmarks.
        db.execSQL("DROP TABLE IF EXISTS " + BOOKMARK_TABLE);
        onCreate(db);
    }

    synchronized Bookmark addBookmark(String url, String name, int folderId){
        // Urls are stored as given, and getBookmarkFromUrl compares exactly.
        ContentValues values = contentValuesPut(url, name, folderId);

        openDb();

        // With CONFLICT_REPLACE, an existing url has its row deleted and a new row inserted, so
        // saving the same url again gives it a new id. A return of -1 means the insert failed.
        long bookmarkId = db.insertWithOnConflict(BOOKMARK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        Bookmark bookmark = null;

        if (bookmarkId >= 0) {
            // This nested call closes the db itself, so the closeDb below finds it already closed.
            bookmark = getBookmarkFromBookmarkId(bookmarkId);
        }

        closeDb();

        return bookmark;
    }

    /**
     * Returns null when no row has this id. The db is closed on both branches.
     */
    public synchronized Bookmark getBookmarkFromBookmarkId(long bookmarkId){
        Bookmark bookmark = null;
        String[] param = { String.valueOf(bookmarkId) };

        openDb();

        Cursor cursor = queryDb("id = ?", param);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            bookmark = getBookmarkFromCursor(cursor);

            cursor.close();

            closeDb();
        } else {
            if (cursor != null) {
                cursor.close();
            }

            closeDb();
        }

        return bookmark;
    }

    /**
     * Returns null when no row has this url.
     */
    synchronized Bookmark getBookmarkFromUrl(String url){
        Bookmark bookmark = null;
        String[] param = { url };

        openDb();

        Cursor cursor = queryDb("url = ?", param);

        if(cursor != null) {
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();

                bookmark = getBookmarkFromCursor(cursor);

                cursor.close();

                closeDb();
            } else {
                cursor.close();
            }
        }

        return bookmark;
    }

    /**
     * Returns an empty list for a folder with no bookmarks. Rows come in the table's default
     * order.
     */
    synchronized ArrayList getBookmarksFromFolderId(int folderId) {
        ArrayList bookmarks = new ArrayList();

        String[] param = { String.valueOf(folderId) };

        openDb();

        Cursor cursor = queryDb("folder_id = ?", param);

        // moveToFirst returns false on an empty result, which skips the loop.
        if (cursor.moveToFirst()) {
            do {
                bookmarks.add(getBookmarkFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        closeDb();

        return bookmarks;
    }

    synchronized ArrayList getAllBookmarks(){
        ArrayList bookmarks = new ArrayList();

        openDb();

        // getBookmarkFromCursor reads columns by name, so SELECT * works here without COLUMNS.
        Cursor cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE, null);

        if (cursor.moveToFirst()) {
            do {
                bookmarks.add(getBookmarkFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();

        closeDb();

        return bookmarks;
    }

    synchronized Bookmark updateBookmark(Bookmark oldbookmark, String url, String name, int folderId){
        ContentValues values = contentValuesPut(url, name, folderId);

        openDb();

        // With CONFLICT_REPLACE, if the new url belongs to another row, that row is deleted so
        // this one can take the url.
        db.updateWithOnConflict(BOOKMARK_TABLE, values,
                "id = ? ", new String[]{ String.valueOf(oldbookmark.getBookmarkId())}, SQLiteDatabase.CONFLICT_REPLACE);

        // The updated row keeps its id; the update call only returns the affected row count
        Bookmark newBookmark = getBookmarkFromBookmarkId(oldbookmark.getBookmarkId());

        closeDb();

        return newBookmark;
    }

    /**
     * Removes every bookmark in the folder in one statement. A folder with none is a no-op.
     */
    synchronized void deleteBookmarksFromFolderId(int folderId){

        openDb();

        db.delete(BOOKMARK_TABLE, "folder_id = ? ",
                new String[]{String.valueOf(folderId)});

        closeDb();
    }

    synchronized void deleteBookmark(Bookmark bookmark) {
        openDb();

        db.delete(BOOKMARK_TABLE, "id = ? ",
                new String[]{ String.valueOf(bookmark.getBookmarkId())});

        closeDb();
    }

    synchronized void deleteAllBookmarks() {
        openDb();

        db.delete(BOOKMARK_TABLE, null, null);

        closeDb();
    }

    /**
     * Unsorted query over COLUMNS. Callers must call openDb first.
     */
    private Cursor queryDb(String selection, String[] param){
        Cursor cursor =
                db.query(BOOKMARK_TABLE,
                        COLUMNS,
                        selection,
                        param,
                        null,
                        null,
                        null,
                        null);

        return cursor;
    }

    private ContentValues contentValuesPut(String url, String name, int folderId){
        ContentValues values = new ContentValues();
        values.put(KEY_URL, url);
        values.put(KEY_NAME, name);
        values.put(KEY_FOLDER_ID, folderId);

        return values;
    }

    /**
     * Looks up each column by name, so the column order in the cursor does not matter.
     */
    private Bookmark getBookmarkFromCursor(Cursor cursor){
        return new Bookmark(
                cursor.getInt(cursor.getColumnIndex(KEY_ID)),
                cursor.getString(cursor.getColumnIndex(KEY_URL)),
                cursor.getString(cursor.getColumnIndex(KEY_NAME)),
                cursor.getInt(cursor.getColumnIndex(KEY_FOLDER_ID)));
    }

    /**
     * After an earlier close, getWritableDatabase hands back a newly opened handle.
     */
    private void openDb() {
        if (!db.isOpen()) {
            db = getWritableDatabase();
        }
    }

    private void closeDb() {
        if (db.isOpen()) {
            db.close();
        }
    }
}
