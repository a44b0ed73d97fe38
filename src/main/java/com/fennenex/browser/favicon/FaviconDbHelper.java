/*
 * Stores favicons in an SQLite database with two tables: a small-icon table keyed by URL, with a
 * timestamp used for expiry, and a large-icon table with islarge and ispending flags. Writes are
 * upserts: they look up the first row with the URL and update it by id, or insert a new row when
 * none exists. Public operations are synchronized on the helper and reopen the shared connection
 * if it was closed; most close it again when done.
 */
package com.fennenex.browser.favicon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennenex.browser.utils.URLUtils;

import java.util.ArrayList;

public class FaviconDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "NtentDbFavicon";
    private final static int DATABASE_VERSION = 2;

    private final static String FAVICON_TABLE = "Favicon_Table";
    private static final String FAVICON_LARGE_TABLE = "Favicon_Large_Table";

    private static final String KEY_ID = "id";
    private static final String KEY_URL = "url";
    private static final String KEY_FAVICON = "favicon";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_FAVLARGE_ICON = "largefavicon";
    private static final String KEY_ISLARGE = "islarge";
    private static final String KEY_ISPENDING = "ispending";

    /**
     * Column projections for the two tables; the cursor readers below look up column indexes by
     * name, so each projection must include the columns they read.
     */
    private static String[] FAV_COLUMNS = {KEY_ID, KEY_URL, KEY_FAVICON, KEY_TIMESTAMP};
    private static String[] FAVLARGE_COLUMNS = {KEY_ID, KEY_URL, KEY_FAVLARGE_ICON, KEY_ISLARGE, KEY_ISPENDING};

    /**
     * url is not unique in either table; one row per URL holds only because the replace methods
     * update an existing row instead of inserting.
     */
    private static final String FAVICON_TABLE_CREATE =
            "CREATE TABLE " + FAVICON_TABLE + "( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_URL + " TEXT NOT NULL," + KEY_FAVICON + " BLOB," + KEY_TIMESTAMP + " INTEGER NOT NULL);";

    /**
     * New large-icon rows default to not large and pending, but contentValuesPutLarge always sets
     * both flags explicitly.
     */
    private static final String FAVICON_LARGE_TABLE_CREATE =
            "CREATE TABLE " + FAVICON_LARGE_TABLE + "( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_URL + " TEXT NOT NULL," + KEY_FAVLARGE_ICON + " BLOB," + KEY_ISLARGE + " INTEGER " + "DEFAULT 0," + KEY_ISPENDING + " INTEGER DEFAULT 1);";
    private SQLiteDatabase db;

    FaviconDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate or onUpgrade when the helper is built, not on first use.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FAVICON_TABLE_CREATE);
        db.execSQL(FAVICON_LARGE_TABLE_CREATE);
    }

    /**
     * Any version change drops both tables and recreates them, discarding all stored icons.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + FAVICON_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FAVICON_LARGE_TABLE);
        onCreate(db);
    }

    /**
     * Upsert for the small table: updates the row found for url by its id, otherwise inserts one;
     * timeStamp is the value removeOldFavicons later compares against.
     */
    synchronized void replaceFavicon(String url, byte[] faviconByteArray, long timeStamp) {
        openDb();
        Cursor cursor = getFaviconUpdate(url, FAVICON_TABLE, FAV_COLUMNS);
        if (cursor != null) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            ContentValues values = contentValuesPutSmall(url, faviconByteArray, timeStamp);
            db.update(FAVICON_TABLE, values, KEY_ID + " = " + id, null);
            cursor.close();
        } else {
            addFavicon(url, faviconByteArray, timeStamp);
        }
        closeDb();
    }

    synchronized void replaceLargeFaviconIcon(String url, byte[] largeFaviconByteArray, boolean islarge, boolean ispending) {
        openDb();
        Cursor cursor = getFaviconUpdate(url, FAVICON_LARGE_TABLE, FAVLARGE_COLUMNS);
        if (cursor != null) {
            int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            ContentValues values = contentValuesPutLarge(url, largeFaviconByteArray, islarge, ispending);
            openDb();
            db.update(FAVICON_LARGE_TABLE, values, KEY_ID + " = " + id, null);
            cursor.close();
        } else {
            addLargeFavicon(url, largeFaviconByteArray, islarge, ispending);
        }
        closeDb();
    }

    /**
     * Returns every small-table row as a Favicon, in whatever order SQLite returns them; an empty
     * table gives an empty list.
     */
    synchronized ArrayList getAllFavicons() {
        ArrayList faviconList = new ArrayList();
        openDb();
        String selectQuery = "SELECT * FROM " + FAVICON_TABLE;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                faviconList.add(getFaviconFromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDb();
        return faviconList;
    }

    /**
     * Returns null when no row matches. The connection is closed only on a hit; a miss leaves it
     * open, and the next openDb reuses it.
     */
    synchronized Favicon getFavicon(String url) {
        Favicon favicon = null;
        String[] whereClause = new String[]{url};
        openDb();
        Cursor cursor = queryDb(KEY_URL + " = ?", whereClause, FAVICON_TABLE, FAV_COLUMNS);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                favicon = getFaviconFromCursor(cursor);
                cursor.close();
                closeDb();
            } else {
                cursor.close();
            }
        }
        return favicon;
    }

    /**
     * Same lookup against the large table; the bitmap is decoded while the FaviconLarge is built.
     */
    synchronized FaviconLarge getLargeFavicon(String url) {
        FaviconLarge largeFavicon = null;
        String[] whereClause = new String[]{url};
        openDb();
        Cursor largeCursor = queryDb(KEY_URL + " = ?", whereClause, FAVICON_LARGE_TABLE, FAVLARGE_COLUMNS);
        if (largeCursor != null) {
            if (largeCursor.getCount() > 0) {
                largeCursor.moveToFirst();
                largeFavicon = getLargeFaviconFromCursor(largeCursor);
                largeCursor.close();
                closeDb();
            } else {
                largeCursor.close();
            }
        }
        return largeFavicon;
    }

    /**
     * Matches rows whose url equals the host name of any argument, so stored url values must be
     * host names for rows to match; three URLs, for example, build url IN (?,?,?). No arguments
     * give an empty list without a query, and a null cursor gives null.
     */
    synchronized ArrayList getLargeFavicons(String... urls) {
        ArrayList faviconList = null;
        if (urls.length <= 0) faviconList = new ArrayList();
        else {
            StringBuilder query = new StringBuilder();
            String[] params = new String[urls.length];
            query.append(KEY_URL + " IN (");
            for (int i = 0; i < urls.length; i++) {
                params[i] = URLUtils.getHostName(urls[i]);
                query.append("?,");
            }
            // Removes the trailing comma before closing the list.
            query.deleteCharAt(query.length() - 1).append(")");
            openDb();
            Cursor cursor = queryDb(query.toString(), params, FAVICON_LARGE_TABLE, FAVLARGE_COLUMNS);
            if (cursor != null) {
                faviconList = new ArrayList<FaviconLarge>();
                if (cursor.getCount() > 0) {
                    // moveToFirst reads the first row and the loop reads the rest.
                    if (cursor.moveToFirst())
                        faviconList.add(getLargeFaviconFromCursor(cursor));
                    while (cursor.moveToNext()) {
                        faviconList.add(getLargeFaviconFromCursor(cursor));
                    }
                }
                cursor.close();
                closeDb();
            } else faviconList = null;
        }
        return faviconList;
    }

    synchronized void removeAllLargeFavicons() {
        openDb();
        db.delete(FAVICON_LARGE_TABLE, null, null);
        closeDb();
    }

    /**
     * Deletes small-table rows whose timestamp is at or before the given value, inclusive.
     */
    synchronized void removeOldFavicons(long timeStamp) {
        openDb();
        db.delete(FAVICON_TABLE, KEY_TIMESTAMP + " <= ?", new String[]{String.valueOf(timeStamp)});
        closeDb();
    }

    /**
     * Keeps only small-table rows whose url is one of searchUrls and deletes the rest; two URLs,
     * for example, give url != ? AND url != ?. An empty array builds an empty selection, which
     * SQLiteDatabase.delete treats as deleting all rows.
     */
    synchronized void removeFaviconsForSearchHistory(String[] searchUrls) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < searchUrls.length; i++) {
            stringBuilder.append(KEY_URL + " != ? ");
            if (i + 1 < searchUrls.length) stringBuilder.append("AND ");
        }
        openDb();
        db.delete(FAVICON_TABLE, stringBuilder.toString(), searchUrls);
        closeDb();
    }

    /**
     * Returns a cursor positioned on the first row with that URL, or null after closing an empty
     * result; the caller must close any cursor it gets back.
     */
    private synchronized Cursor getFaviconUpdate(String hostname, String table, String[] columns) {
        Cursor cursor = queryDb(KEY_URL + " = ?", new String[]{hostname}, table, columns);
        if (cursor != null) {
            if (cursor.getCount() > 0) cursor.moveToFirst();
            else {
                cursor.close();
                cursor = null;
            }
        }
        return cursor;
    }

    /**
     * No grouping, ordering or limit, so several matching rows come back in SQLite's order.
     */
    private Cursor queryDb(String selection, String[] selectionArgs, String table, String[] columns) {
        return db.query(table, columns, selection, selectionArgs, null, null, null, null);
    }

    private ContentValues contentValuesPutSmall(String hostname, byte[] faviconByteArray, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put(KEY_URL, hostname);
        values.put(KEY_FAVICON, faviconByteArray);
        values.put(KEY_TIMESTAMP, timeStamp);
        return values;
    }

    private ContentValues contentValuesPutLarge(String hostname, byte[] faviconByteArray, boolean islarge, boolean ispending) {
        ContentValues values = new ContentValues();
        values.put(KEY_URL, hostname);
        values.put(KEY_FAVLARGE_ICON, faviconByteArray);
        // Booleans are stored as 1 or 0; getLargeFaviconFromCursor treats only 1 as true.
        values.put(KEY_ISLARGE, islarge ? 1 : 0);
        values.put(KEY_ISPENDING, ispending ? 1 : 0);
        return values;
    }

    private Favicon getFaviconFromCursor(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndex(KEY_URL));
        byte[] favicon = cursor.getBlob(cursor.getColumnIndex(KEY_FAVICON));
        return new Favicon(url, favicon);
    }

    private FaviconLarge getLargeFaviconFromCursor(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndex(KEY_URL));
        byte[] favicon = cursor.getBlob(cursor.getColumnIndex(KEY_FAVLARGE_ICON));
        boolean ispending = cursor.getInt(cursor.getColumnIndex(KEY_ISPENDING)) == 1;
        boolean isLarge = cursor.getInt(cursor.getColumnIndex(KEY_ISLARGE)) == 1;
        return new FaviconLarge(url, favicon, ispending, isLarge);
    }

    /**
     * Reopens after closeDb; getWritableDatabase returns a new connection once the previous one
     * has been closed.
     */
    private void openDb() {
        if (!db.isOpen()) db = getWritableDatabase();
    }

    private void closeDb() {
        if (db.isOpen()) db.close();
    }

    /**
     * Relies on the calling replace method to have opened the connection; it neither opens nor
     * closes it.
     */
    private synchronized void addFavicon(String hostname, byte[] faviconByteArray, long timeStamp) {
        ContentValues values = contentValuesPutSmall(hostname, faviconByteArray, timeStamp);
        db.insert(FAVICON_TABLE, null, values);
    }

    private synchronized void addLargeFavicon(String hostname, byte[] faviconByteArray, boolean isLarge, boolean ispending) {
        ContentValues values = contentValuesPutLarge(hostname, faviconByteArray, isLarge, ispending);
        db.insert(FAVICON_LARGE_TABLE, null, values);
    }
}
