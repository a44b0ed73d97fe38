/*
 * Stores browser analytics in a local SQLite database with three tables: general events
 * (timestamp, group, name and extras serialized as JSON), tab-mode state changes, and data-usage
 * samples. Each table has an add method, an emptiness check, a read-all method and a delete-all
 * method. Each of these opens the shared database handle through openDb, runs one statement or
 * query, and closes the handle again through closeDb. Because the methods are synchronized on the
 * helper, this open-use-close cycle on the one shared handle does not interleave between threads
 * that use the same instance. Rows are turned back into AnalyticsEvent, TabModeState and DataUsed
 * objects when read.
 */
package com.fennenex.browser.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennenex.browser.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Database, table schema creation, load etc
 */


public class AnalyticsDbHelper extends SQLiteOpenHelper {
    private final String TAG = "AnalyticsDbHelper";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops every table together
     * with its rows.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "NtentDbAnalytics";
    /**
     * The constructor opens this shared handle, closeDb closes it after each operation, and openDb
     * reopens it at the start of the next operation.
     */
    private SQLiteDatabase db;
    /**
     * Only contentValuesPut uses this, to check whether the build is debuggable before logging a
     * JSON error.
     */
    private Context mContext;
    private static final String ANALYTICS_TABLE = "Analytics_Table";
    private static final String TAB_MODE_TABLE = "Tab_Mode_Table";
    private static final String DATA_USED_TABLE = "Data_Useage_Table";
    private static final String KEY_ID = "id";
    private static final String KEY_EVENT = "event";
    private static final String KEY_RESUME = "resume";
    private static final String KEY_ENUM_MODE = "tabmode";
    private static final String KEY_EXTRAS = "extras";
    private static final String KEY_TIMESTAMP = "event_timestamp";
    private static final String KEY_UPTIME = "uptime_timestamp";
    private static final String KEY_DATA_USED = "data_used";

    private static final String KEY_GROUP = "event_group";
    private static String[] COLUMNS = {KEY_ID,KEY_TIMESTAMP,KEY_GROUP,KEY_EVENT,KEY_EXTRAS};
    private static final String ANALYTICS_TABLE_CREATE =
            "CREATE TABLE " + ANALYTICS_TABLE + "("+
                    KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_TIMESTAMP + " TIMESTAMP NOT NULL," +
                    KEY_GROUP + " TEXT NOT NULL," +
                    KEY_EVENT + " TEXT NOT NULL," +
                    KEY_EXTRAS + " TEXT NOT NULL" +
                     ");";

    /**
     * The tab mode column is declared BOOLEAN but receives the int mode, and SQLite's type
     * affinity keeps the integer as given. The resume flag is bound as 1 or 0.
     */
    private static final String TAB_MODE_TABLE_CREATE =
            "CREATE TABLE " + TAB_MODE_TABLE + "("+
                    KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_RESUME + " BOOLEAN NOT NULL," +
                    KEY_TIMESTAMP + " TIMESTAMP NOT NULL," +
                    KEY_ENUM_MODE + " BOOLEAN NOT NUll" +
                     ");";

    private static final String DATA_USED_TABLE_CREATE =
            "CREATE TABLE " + DATA_USED_TABLE + "("+
                    KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_UPTIME + " TIMESTAMP NOT NULL," +
                    KEY_DATA_USED + " INTEGER NOT NUll" +
                     ");";

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, and it creates
     * all three tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ANALYTICS_TABLE_CREATE);
        db.execSQL(TAB_MODE_TABLE_CREATE);
        db.execSQL(DATA_USED_TABLE_CREATE);
    }

    /**
     * This ignores oldVersion and newVersion, so any version change discards all stored analytics,
     * tab-mode and data-usage rows and recreates empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + ANALYTICS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TAB_MODE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DATA_USED_TABLE);
        onCreate(db);
    }

    /**
     * getWritableDatabase here creates or upgrades the file at construction time, before mContext
     * is set. mContext is first read only in contentValuesPut, after construction.
     */
    AnalyticsDbHelper(Context context) {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.db = this.getWritableDatabase();
        this.mContext = context;
    }

    /*
     Add insert query to Analytics Event table
     */
    synchronized boolean addToAnalyticsTable(long timestamp,String event, String EventGroup, List properties) {
        // The result is true only when the database opened and insert returned a row id.
        // SQLiteDatabase.insert returns -1 on failure, for example when extras is missing after a
        // JSON error and the NOT NULL constraint rejects the row.
        boolean isSuccessful = false;
        ContentValues contentValues = contentValuesPut(timestamp,event,EventGroup,properties);
        if (openDb()) {
            long returnValue = db.insert(ANALYTICS_TABLE, null, contentValues);
            // The handle is closed before the result is checked, so every insert leaves the
            // database closed and the next call reopens it.
            closeDb();
            isSuccessful = returnValue != -1;
        }
        return isSuccessful;
    }

    /*
    Add insert query to Mode Table
     */
    synchronized boolean addToTabModeTable(long timestamp, boolean resume, int mode){
        boolean isSuccessful = false;
        // The resume flag goes in as 1 or 0, and mode goes in as the raw int, such as
        // TabModeState.TAB_MODE_NORMAL (1).
        ContentValues contentValues = contentValuesPutTabTable(timestamp,resume,mode);
        if (openDb()) {
            long returnValue = db.insert(TAB_MODE_TABLE, null, contentValues);
            closeDb();
            isSuccessful = returnValue != -1;
        }
        return isSuccessful;
    }

    synchronized boolean addToDataUsedTable(long timestamp, long dataUsed) {
        boolean isSuccessful = false;
        // This follows the same open, insert, close pattern as the other add methods, with the
        // uptime and amount stored as integers.
        ContentValues contentValues = contentValuesPutDataTable(timestamp,dataUsed);
        if (openDb()) {
            long returnValue = db.insert(DATA_USED_TABLE, null, contentValues);
            closeDb();
            isSuccessful = returnValue != -1;
        }
        return isSuccessful;
    }

    /*
    Check if table is empty
     */
    synchronized boolean isAnalyticsTableEmpty() {
        // isEmpty starts as false, so when the database cannot be opened the table is reported as
        // not empty.
        boolean isEmpty = false;
        if(openDb()) {
            String countQuery = "SELECT * FROM " + ANALYTICS_TABLE;
            Cursor cursor = db.rawQuery(countQuery, null);
            // getCount makes the cursor run the whole SELECT *, so cnt equals the row count, and
            // an empty table gives 0.
            int cnt = cursor.getCount();
            cursor.close();
            closeDb();
            if(cnt <= 0) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    synchronized boolean isTabModeTableEmpty() {
        // This works the same way as isAnalyticsTableEmpty and also reports false when the open
        // fails.
        boolean isEmpty = false;
        if(openDb()) {
            String countQuery = "SELECT * FROM " + TAB_MODE_TABLE;
            Cursor cursor = db.rawQuery(countQuery, null);
            int cnt = cursor.getCount();
            cursor.close();
            closeDb();
            if(cnt <= 0) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    synchronized boolean isDataTableEmpty() {
        // This works the same way as isAnalyticsTableEmpty and also reports false when the open
        // fails.
        boolean isEmpty = false;
        if(openDb()) {
            String countQuery = "SELECT * FROM " + DATA_USED_TABLE;
            Cursor cursor = db.rawQuery(countQuery, null);
            int cnt = cursor.getCount();
            cursor.close();
            closeDb();
            if(cnt <= 0) {
                isEmpty = true;
            }
        }
        return isEmpty;
    }

    /*
    Get All Analytics Events
     */
    synchronized ArrayList getAllAnalyticsEvents() {
        // The list is a raw ArrayList that receives one AnalyticsEvent per row. An empty table or
        // a failed open returns an empty list, not null.
        ArrayList list = new ArrayList<AnalyticsEvent>();
        if(openDb()) {
            Cursor cursor = db.rawQuery("SELECT * FROM " + ANALYTICS_TABLE, null);
            // On an empty result moveToFirst returns false, so the do-while body never runs on an
            // empty table.
            if (cursor.moveToFirst()) {
                do {
                    AnalyticsEvent e = getEventFromCursor(cursor);
                    list.add(e);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // The cursor is closed before the database so that its resources are released while
            // the handle is still open.
            closeDb();
        }
        return list;
    }

    synchronized List getAllTabModeStates(){
        // Each row is converted by getTabModeFromCursor, and an empty table or failed open gives
        // an empty list.
        ArrayList list = new ArrayList<TabModeState>();
        if(openDb()) {
            Cursor cursor = db.rawQuery("SELECT * FROM " + TAB_MODE_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    TabModeState tabModeState = getTabModeFromCursor(cursor);
                    list.add(tabModeState);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDb();
        }
        return list;
    }

    synchronized List getAllDataUsedRecords() {
        // Each row becomes a DataUsed holding the uptime and the amount, and an empty table or
        // failed open gives an empty list.
        ArrayList list = new ArrayList<DataUsed>();
        if(openDb()) {
            Cursor cursor = db.rawQuery("SELECT * FROM " + DATA_USED_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    DataUsed dataUsed = getDataUsedFromCursor(cursor);
                    list.add(dataUsed);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDb();
        }
        return list;
    }

    /*
    Delete All data from DB
      */

    synchronized void deleteAllAnalyticsEvents() {
        if(openDb()) {
            // A null where clause removes every row. AUTOINCREMENT ids keep counting from the last
            // one used, so they do not restart at 1.
            db.delete(ANALYTICS_TABLE, null, null);
            closeDb();
        }
    }

    synchronized void deleteAllTabEvents() {
        if(openDb()) {
            db.delete(TAB_MODE_TABLE, null, null);
            closeDb();
        }

    }

    synchronized void deleteAllDataEvents() {
        if(openDb()) {
            db.delete(DATA_USED_TABLE, null, null);
            closeDb();
        }

    }

    /*
    Get Event from cursor and return event
     */
    private AnalyticsEvent getEventFromCursor(Cursor cursor){
        // Columns are looked up by name through getColumnIndex, so the order of columns that
        // SELECT * returns does not matter.
        long timestamp= cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP));
        String event = cursor.getString(cursor.getColumnIndex(KEY_EVENT));
        String group = cursor.getString(cursor.getColumnIndex(KEY_GROUP));
        // The extras text is parsed back into a property list by AnalyticsEvent, reversing
        // getJsonFromProperty in contentValuesPut.
        List properties = AnalyticsEvent.getPropertyFromJson(cursor.getString(cursor.getColumnIndex(KEY_EXTRAS)));
        return new AnalyticsEvent(timestamp,event,group,properties);
    }

    /*
    Get Mode from cursor
     */
    private TabModeState getTabModeFromCursor(Cursor cursor) {

        long timestamp= cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP));
        // The mode comes back as the stored int, for example 0 for incognito or 1 for normal.
        int mode = cursor.getInt(cursor.getColumnIndex(KEY_ENUM_MODE));
        int resume = cursor.getInt(cursor.getColumnIndex(KEY_RESUME));
        boolean btResume = false;
        // Resume was stored as 1 or 0. Only 1 maps to true, and any other value gives false.
        if(resume == 1) {
            btResume = true;
        }
        return new TabModeState(timestamp,mode,btResume);
    }

    private DataUsed getDataUsedFromCursor(Cursor cursor) {
        long uptime = cursor.getLong(cursor.getColumnIndex(KEY_UPTIME));
        long dataUsed = cursor.getLong(cursor.getColumnIndex(KEY_DATA_USED));
        return new DataUsed(uptime,dataUsed);
    }

    /*
    Content values enter
     */

    private ContentValues contentValuesPut(long timestamp,String event, String group, List properties) {
        ContentValues values = new ContentValues();
        values.put(KEY_EVENT, event);
        values.put(KEY_GROUP, group);
        values.put(KEY_TIMESTAMP, timestamp);

        // On JSONException the extras key is left out of values, and the error is logged only in
        // debuggable builds. The later insert then fails on the NOT NULL column.
        try {
            values.put(KEY_EXTRAS, AnalyticsEvent.getJsonFromProperty(properties).toString());
        }catch (JSONException ex){
            if (ConfigManager.getInstance(mContext).getIsDebuggable()) {
                Log.e(TAG,"Json error",ex);
            }
        }
        return values;
    }

    private ContentValues contentValuesPutTabTable(long timestamp, boolean resume, int mode) {
        ContentValues values = new ContentValues();
        values.put(KEY_RESUME, resume);
        values.put(KEY_TIMESTAMP, timestamp);
        values.put(KEY_ENUM_MODE,mode);
        return values;
    }

    private ContentValues contentValuesPutDataTable(long uptime, long dataUsed) {
        ContentValues values = new ContentValues();
        values.put(KEY_UPTIME, uptime);
        values.put(KEY_DATA_USED, dataUsed);
        return values;
    }
    /*
    Open and close database
     */
    private boolean openDb(){
        // The flag is true when the handle is already open or reopens, and false only when
        // getWritableDatabase throws SQLException.
        boolean sqlException = true;
        try{
            // The handle is reopened only if it is closed, so a handle that is still open is
            // reused as is.
            if (!this.db.isOpen()) {
                db = this.getWritableDatabase();
            }
        }catch (SQLException e) {
            e.printStackTrace();
            sqlException = false;
        }
        return sqlException;
    }

    private void closeDb(){
        // The isOpen check skips close on a handle that an earlier call has already closed.
        if(db.isOpen())
        {
            db.close();
        }
    }


}
