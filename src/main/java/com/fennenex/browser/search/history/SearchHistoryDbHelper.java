package com.fennenex.browser.search.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Handles all search history and quick nav
 * database records.
 */

class SearchHistoryDbHelper extends SQLiteOpenHelper
{
	/**
	 * Raising this value runs onUpgrade, which deletes all stored data.
	 */
	private static final int DATABASE_VERSION = 5;
	
	private SQLiteDatabase db;
	
	
	/**
	 * Constructor
	 * @param context
	 */
	SearchHistoryDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// The database is opened here, but each method closes it when done and reopens it through
		// openDb on the next call.
		db = this.getWritableDatabase();
	}

	/**
	 * Called when the database is created for the first time. This is where the creation 
	 * of tables and the initial population of the tables should happen.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// These tables are used for search web history
		db.execSQL(SEARCH_HISTORY_TABLE_CREATE);	// Search_History_Table
		db.execSQL(QUICKNAV_TABLE_CREATE);			// Quicknav_Table
	}

	/**
     * Called when the database needs to be upgraded. Drops both tables and recreates them.
     */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops both tables, so all history and quick nav rows are lost on
		// upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + SEARCH_HISTORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUICKNAV_TABLE);
		
		onCreate(db);
	}
	
	/**
	 * Insert new history record into database
	 */
	synchronized void addSearchHistory(String title, String gotoUrl, String displayUrl, 
			String searchTerm, long timestamp, int numOfVisits) {

		// Create object to save in db
		ContentValues values = contentValuesPutHistory(
				title, gotoUrl, displayUrl, 
				searchTerm, timestamp, numOfVisits);
		
		openDb();
		
		db.insert(SEARCH_HISTORY_TABLE, null, values);
		
		closeDb();
	}
	
	/**
	 * Insert new quicknav record into database
	 */
	synchronized void addQuickNav(String title, String urlNoParams, String hostname, int numOfVisits) {
		
		// Create object to save in db
		ContentValues values = contentValuesPutQuicknav(
				title, urlNoParams, hostname, numOfVisits, System.currentTimeMillis());
		
		openDb();
		
		db.insert(QUICKNAV_TABLE, null, values);
		
		closeDb();
	}
	
	/**
	 * Update an existing row of search history
	 * @param history		- History object
	 * @param title			- Web page title
	 * @param numOfVisits	- Number of visits
	 * @param timestamp		- System.currentTimeMillis()

	 */
	synchronized void updateSearchHistory(History history, String title, int numOfVisits, long timestamp) {
		
		// Create object to save in db
		ContentValues values = contentValuesPutHistory(
				title, 
				history.getGoToUrl(), 
				history.getDisplayUrl(),
				history.getSearchTerm(), 
				timestamp, 
				numOfVisits);
		
		openDb();
		
		// A zero return means no row has that id, and nothing is inserted in that case.
		db.update(
				SEARCH_HISTORY_TABLE, 
				values, 
				KEY_ID + " = ? ", 
				new String[] { String.valueOf(history.getId()) });
		
		closeDb();
	}
	
	/**
	 * Update an existing row of quick nav
	 * @param quickNav
	 * @param title
	 * @param urlNoParams
	 * @param numOfVisits	- Number of visits
	 * @param timestamp		- System.currentTimeMillis()
	 */
	synchronized void updateQuickNav(QuickNav quickNav, String title, String urlNoParams, int numOfVisits, long timestamp) {
		
		// Create object to save in db
		ContentValues values = contentValuesPutQuicknav(
				title, 
				urlNoParams, 
				quickNav.getHostName(), 
				numOfVisits, 
				timestamp);
		
		openDb();
		
		db.update(
				QUICKNAV_TABLE, 
				values, 
				KEY_ID + " = ? ",
				new String[] { String.valueOf(quickNav.getId()) });

		closeDb();
	}
	
	synchronized History getSearchHistoryFromSearchTerm(String term) {
		History sh = null;
		
		openDb();
		
		Cursor c = queryHistoryDb(
				KEY_SEARCH_TERM + " = ?",
				new String[] { term });
		
		// Only the first match is returned, even if several rows share the term.
		if (c.moveToFirst()) {	
			sh = getSearhHistoryFromCursor(c);
		}
		
		c.close();
		
		closeDb();
		
		return sh;
	}
	
	synchronized History getSearchHistoryFromUrl(String goToUrl) {
		History sh = null;

		openDb();
		
		Cursor c = queryHistoryDb(
				KEY_GO_TO_URL + " = ?",
				new String[] { goToUrl });
		
		if (c.moveToFirst()) {		
			sh = getSearhHistoryFromCursor(c);
		}
		
		c.close();
		
		closeDb();
		
		return sh;
	}
	
	/**
	 * Get entry for Quick Nav records for given host name
	 * @param hostName
	 * @return
	 */
	synchronized QuickNav getQuickNavEntry(String hostName) {
		QuickNav quickNav = null;

		openDb();
		
		Cursor c = queryQuicknavDb(
				KEY_HOSTNAME + " = ?",
				new String[] { hostName });
		
		if (c.moveToFirst()) {		
			quickNav = getQuicknavFromCursor(c);
		}
		
		c.close();
		
		closeDb();
		
		return quickNav;
	}
	
	
	/**
	 * Get the first history record of the table
	 * @return
	 */
	synchronized History getFirstSearchHistory() {
		openDb();
		
        // With no ORDER BY, the row returned is not chosen by timestamp.
        String fetch = "SELECT * FROM " + SEARCH_HISTORY_TABLE + " LIMIT 1";
        Cursor c = db.rawQuery(fetch, null);
        
        c.moveToFirst();
        
        // With LIMIT 1 the count is 0 or 1. An empty table returns null.
        if (c.getCount() <= 0) {  
        	c.close();
        	closeDb();
        	return null;
        }
               
        History searchHistory = getSearhHistoryFromCursor(c);
        
        c.close();	// Close cursor
        
        closeDb();	// Close database
        
        return searchHistory;
	}
	
	/**
	 * Get all matching search history from given time range
	 * @param start Start time in milliseconds
	 * @param end End time in milliseconds
	 * @return
	 */
	synchronized ArrayList getSearchHistoryByTimeRange(long start, long end) {
		openDb();
		
		ArrayList list = new ArrayList<History>();
		
		Cursor c = queryHistoryDb(
				KEY_TIMESTAMP + " >= ? AND " + KEY_TIMESTAMP + " <= ? AND " + KEY_TITLE + " IS NOT NULL",
				new String[] { String.valueOf(start), String.valueOf(end) });
		
		if (c.moveToFirst()) {
			do { 
				// queryHistoryDb orders by timestamp ascending, so inserting each row at index 0
				// leaves the newest record first.
				list.add(0, getSearhHistoryFromCursor(c));
			} while (c.moveToNext());
		}
		
		c.close();
		
		closeDb();
		
		return list;
	}
	
	synchronized History getSearchHistoryByTimeRangeAndUrl(long start, long end, String goToUrl) {
		History history = null;
		openDb();
		
		Cursor c = queryHistoryDb(
				KEY_TIMESTAMP + " >= ? AND " + KEY_TIMESTAMP + " <= ? AND " + KEY_GO_TO_URL + " = ? ",
				new String[] { String.valueOf(start), String.valueOf(end), goToUrl });
		
		if (c.moveToFirst()) {
			history = getSearhHistoryFromCursor(c);
		}
		
		c.close();
		closeDb();
		
		return history;
	}
	
	/**
	 * Returns search history items based on the given string
     * Search terms have priority over urls
	 */
	synchronized ArrayList getHistoricalSuggestions(String data) {
		openDb();
		
		String modData = createSafeSearchString(data);
		
        ArrayList list = new ArrayList<History>();
        
        // Rows whose search term starts with the input are added first. The second query adds URL
        // matches after them, so search-term matches always come first in the list.
        final String fetchTerm = "SELECT * FROM " + SEARCH_HISTORY_TABLE +
        		" WHERE " + KEY_SEARCH_TERM + " LIKE '" + modData + "%'";
        
        Cursor historyCusor = db.rawQuery(fetchTerm, null);
        
        if (historyCusor.moveToFirst()) {
            do {
                History s = getSearhHistoryFromCursor(historyCusor);
                list.add(s);
            } while (historyCusor.moveToNext());
        }
        historyCusor.close();
        
        final String fetchUrl = "SELECT * FROM " + SEARCH_HISTORY_TABLE +
        		" WHERE " + KEY_DISPLAY_URL + " LIKE '" + modData + "%'";
       
        Cursor urlCursor = db.rawQuery(fetchUrl, null);

        if (urlCursor.moveToFirst()) {
            do {
                History s = getSearhHistoryFromCursor(urlCursor);
                // Only rows with an empty search term are added by URL, so rows from a search are
                // suggested only through their term. The column is NOT NULL, so getSearchTerm()
                // has a value here.
                if (s.getSearchTerm().length() <= 0)
                    list.add(s);
            } while (urlCursor.moveToNext());
        }
        urlCursor.close();
        
        closeDb();
        
        return list;
	}
	
	/**
	 * Returns true if a history record exists at or after the given timestamp.
	 * 
	 * @param startTimestamp
	 * @return
	 */
	synchronized boolean isRecentSearchHistory(long startTimestamp) {
		openDb();
		
		Cursor c = queryHistoryDb(KEY_TIMESTAMP + " >= ?", 
				new String[] { String.valueOf(startTimestamp) });
		
		// One matching row is enough to return true.
		if (c.moveToFirst()) { 
			c.close();
			closeDb();
			return true;
		}

		c.close();	// Close cursor
		closeDb();	// Close db
		
		return false;
	}
	
	/**
	 * Returns recent search history list.
	 */
	synchronized ArrayList getRecentSearchHistory(long startTimestamp) {
		openDb();
		
		ArrayList list = new ArrayList<History>();
		
		Cursor c = queryHistoryDb(
				KEY_TIMESTAMP + " >= ?",
				new String[] { String.valueOf(startTimestamp) });
		
		if (c.moveToFirst()) {
			do {
				list.add(getSearhHistoryFromCursor(c));
			} while (c.moveToNext());
		}

		c.close();	
		closeDb();	
		
		return list;
	}
	
	/**
	 * Returns ranked search history from historical searches.
	 * The displayed list is ranked not by recency, but by number 
	 * of visits and recency. 
	 */
	synchronized ArrayList getRankedSearchHistory(String inputStr) {
		openDb();
		
		ArrayList list = new ArrayList<History>();
		
		Cursor c = db.query(
				SEARCH_HISTORY_TABLE, 
				HISTORY_COLUMNS, 
				KEY_GO_TO_URL + " NOT LIKE ?",
				new String[] { "%" + inputStr + "%" },
				null,
				null,
				KEY_NUMOFVISITS + " DESC," + KEY_TIMESTAMP + " DESC", 
				null);
		
		if (c.moveToFirst()) {		
			do {
				list.add(getSearhHistoryFromCursor(c));
			} while (c.moveToNext());
		}
		
		c.close();
		closeDb();
		
		return list;
	}

	/**
	 * Gets the top ranked quick nav list.
	 * 
	 * @param count number of items to return
	 * @return
	 */
	synchronized List getRankedQuickNav(int count) {
		openDb();
		
		Cursor c = db.query(
				QUICKNAV_TABLE, 
				QUICKNAV_COLUMNS, 
				KEY_TITLE + " IS NOT NULL",
				null,
				null,
				null,
				KEY_NUMOFVISITS + " DESC," + KEY_TIMESTAMP + " DESC", 
				null);
		
		List<QuickNav> list = new ArrayList<QuickNav>();
		
		if (c.moveToFirst()) {		
			do {
				list.add(getQuicknavFromCursor(c));
			} while (c.moveToNext());
		}
		
		c.close();
		closeDb();
		
		// Collections.sort is stable, so rows with equal visit counts keep the
		// timestamp-descending order from the query.
		Collections.sort(list, new NumVisitsComparator());
		
		// subList returns a view of the list. A count at or above the size returns every row, and
		// a negative count makes subList throw.
		return list.size() > count ? list.subList(0, count) : list;
	}
	
	synchronized boolean hasRankedSearchHistory(String inputStr) {
		openDb();
		
		ArrayList list = new ArrayList<History>();
		
		Cursor c = db.query(
				SEARCH_HISTORY_TABLE, 
				HISTORY_COLUMNS, 
				KEY_GO_TO_URL + " NOT LIKE ?",
				new String[] { "%" + inputStr +"%" },
				null,
				null,
				KEY_NUMOFVISITS + " DESC", 
				"1");
		
		c.moveToFirst();
		
		// The limit is "1", so the count is either 0 or 1.
		boolean hasHistory = c.getCount() > 0;
		
		c.close();
		closeDb();
		
		return hasHistory;
	}
	
	/**
	 * Removes all Search History from the given time range.
	 * @param start
	 * @param end
	 */
	synchronized void removeSearchHistoryByTimeRange(long start, long end) {
		openDb();
		
		db.delete(
				SEARCH_HISTORY_TABLE, 
				KEY_TIMESTAMP + " >= ? AND " + KEY_TIMESTAMP + " <= ?",
				new String[] { String.valueOf(start), String.valueOf(end) });
		
		closeDb();
	}
	
	/**
	 * Remove all search history records at or before the given timestamp.
	 * @param timestamp cutoff time in milliseconds
	 */
	synchronized void removeOldSearchHistory(long timestamp) 
	{ 
		openDb();
		
		db.delete(
				SEARCH_HISTORY_TABLE, 
				KEY_TIMESTAMP + " <= ?", 
				new String[] { String.valueOf(timestamp) });
		
		closeDb();
	}
	
    /**
     * Removes search history record from DB.
     * @param searchHistory History object
     */
    synchronized void removeSearchHistory(History searchHistory) {
    	openDb();
    	
    	db.delete(
    			SEARCH_HISTORY_TABLE, 
    			KEY_ID + " = ?",
                new String[] { String.valueOf(searchHistory.getId()) });
    	
    	closeDb();
    }
    
	/**
	 * Remove search history record by given url
	 * @param goToUrl
	 */
    synchronized void removeSearchHistory(String goToUrl) {
    	openDb();
    	
    	db.delete(
    			SEARCH_HISTORY_TABLE, 
    			KEY_GO_TO_URL + " = ?", 
    			new String[] { String.valueOf(goToUrl) });
    	
    	closeDb();
    }
	
    /**
     * Remove all search history records from database.
     */
    synchronized void removeAllSearchHistory() {
    	openDb();
        db.delete(SEARCH_HISTORY_TABLE, null, null);
        closeDb();
    }
    
    /**
     * Remove all Quick Nav from database.
     */
    synchronized void removeAllQuickNav() {
    	openDb();
        db.delete(QUICKNAV_TABLE, null, null);
        closeDb();
    }
	
    /**
     * Return cursor that queries the Search_History_Table.
     */
    private Cursor queryHistoryDb(String selection, String[] selectionArgs) {
		// Results are ordered by timestamp ascending, so single-row lookups that take moveToFirst
		// return the oldest match.
		return db.query(
				SEARCH_HISTORY_TABLE, 
				HISTORY_COLUMNS, 
				selection, 
				selectionArgs, 
				null, 
				null, 
				KEY_TIMESTAMP, 
				null);
    }
    
    /**
     * Return cursor that queries the Quicknav_Table.
     */
    private Cursor queryQuicknavDb(String selection, String[] selectionArgs) {
		return db.query(
				QUICKNAV_TABLE, 
				QUICKNAV_COLUMNS, 
				selection, 
				selectionArgs, 
				null, 
				null, 
				KEY_TIMESTAMP, 
				null);
    }
	
	private ContentValues contentValuesPutHistory(String title, String goToUrl, String displayUrl, 
			String searchTerm, long timestamp, int numOfVisits) {
		ContentValues values = new ContentValues();
		
		// A null title is left out instead of stored. Inserts get NULL, which hides the row from
		// getSearchHistoryByTimeRange, and updates keep the stored title.
		if (title != null) {
			values.put(KEY_TITLE, title);
		}
		values.put(KEY_GO_TO_URL, goToUrl);
		values.put(KEY_DISPLAY_URL, displayUrl);
		values.put(KEY_SEARCH_TERM, searchTerm);
		// Timestamps are stored as milliseconds, and the range queries compare against these
		// values.
		values.put(KEY_TIMESTAMP, timestamp);
		values.put(KEY_NUMOFVISITS, numOfVisits);
		
		return values;
	}
	
	private ContentValues contentValuesPutQuicknav(String title, String urlNoParams, 
			String hostname, int numOfVisits, long timestamp) {
		ContentValues values = new ContentValues();
		
		// The title is always put, so an update with a null title overwrites the stored title with
		// NULL. This differs from the history path.
		values.put(KEY_TITLE, title);
		values.put(KEY_URL_NO_PARAMS, urlNoParams);
		values.put(KEY_HOSTNAME, hostname);
		values.put(KEY_NUMOFVISITS, numOfVisits);
		values.put(KEY_TIMESTAMP, timestamp);
		
		return values;
	}
	
	/**
	 * Create History object from cursor entry
	 * 
	 * @param cursor
	 * @return
	 */
	private History getSearhHistoryFromCursor(Cursor cursor) {
		History$Builder builder = new History$Builder();
		
        // Each column is read only if the cursor has it. getColumnIndex returns -1 for a missing
        // column, which would make the getter fail.
        if (cursor.getColumnIndex(KEY_ID) >= 0) 
        	builder.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));

        if (cursor.getColumnIndex(KEY_TITLE) >= 0) 
        	builder.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));

        if (cursor.getColumnIndex(KEY_GO_TO_URL) >= 0) 
        	builder.setGoToUrl(cursor.getString(cursor.getColumnIndex(KEY_GO_TO_URL)));

        if (cursor.getColumnIndex(KEY_DISPLAY_URL) >= 0) 
        	builder.setDisplayUrl(cursor.getString(cursor.getColumnIndex(KEY_DISPLAY_URL)));

        if (cursor.getColumnIndex(KEY_SEARCH_TERM) >= 0) 
        	builder.setSearchTerm(cursor.getString(cursor.getColumnIndex(KEY_SEARCH_TERM)));

        if (cursor.getColumnIndex(KEY_TIMESTAMP) >= 0) 
        	builder.setTimestamp(cursor.getLong(cursor.getColumnIndex(KEY_TIMESTAMP)));

        if (cursor.getColumnIndex(KEY_NUMOFVISITS) >= 0) 
        	builder.setNumOfVisits(cursor.getInt(cursor.getColumnIndex(KEY_NUMOFVISITS)));

        return builder.build();
	}
	
	/**
	 * Create QuickNav object from cursor entry
	 * @param cursor
	 * @return
	 */
	private QuickNav getQuicknavFromCursor(Cursor cursor) {
		// The QUICKNAV_COLUMNS projection contains every column read here, so each index is valid.
		return new QuickNav(
				cursor.getString(cursor.getColumnIndex(KEY_TITLE)), 
				cursor.getString(cursor.getColumnIndex(KEY_URL_NO_PARAMS)), 
				cursor.getString(cursor.getColumnIndex(KEY_HOSTNAME)), 
				cursor.getInt(cursor.getColumnIndex(KEY_NUMOFVISITS)),
				cursor.getInt(cursor.getColumnIndex(KEY_ID)));
	}
	
	/**
	 * Open db if it is closed.
	 */
	private void openDb() {
		// Every public method is synchronized, so one call cannot close the database while another
		// is still using it.
		if (!db.isOpen()) {
        	db = this.getWritableDatabase();
        }
	}
	
	/**
	 * Close db if it is open.
	 */
	private void closeDb() {
		if (db.isOpen()) {
        	db.close();
		}
	}

	/**
	 * Modifies the string for SQLite add additional
	 * check for single apostrophe (') character and
	 * will add another single apostrophe.  If AAA'BBB
	 * is provided, then this method will return 
	 * AAA''BBB
	 * 
	 * @param data input data string
	 * @return the data string that is modified for 
	 * SQLite database query.
	 */
	private String createSafeSearchString(String data) {
        char[] dataArray = data.toCharArray();
        
        StringBuilder buf = new StringBuilder();
        
        for (char c: dataArray) {
            // Each apostrophe is written twice, so "it's" becomes "it''s" and the value cannot end
            // the quoted SQL literal it is placed in. The % and _ characters are passed through
            // unchanged, so they still act as LIKE wildcards.
            if (c == '\'')
                buf.append('\'');
            buf.append(c);
        }
        
        return buf.toString();
    }
	
	/**
	 *  num of visits comparator
	 */
	class NumVisitsComparator implements Comparator {
		/**
		 * This is the raw Comparator entry point. Passing anything other than a QuickNav throws
		 * ClassCastException.
		 */
		public int compare(Object o1, Object o2) {
			return compare((QuickNav) o1, (QuickNav) o2);
		}
		
		/**
		 * Higher visit counts sort first, giving descending order.
		 */
		public int compare(QuickNav q1, QuickNav q2) {
			if (q1.getNumVisits() < q2.getNumVisits()) {
				return 1;
			} else if (q1.getNumVisits() > q2.getNumVisits()) {
				return -1;
			} else {
				return 0;
			}
		}
	}
	
	private static final String KEY_ID = "id";
    private static final String KEY_NUMOFVISITS = "numofvisits";
	private static final String KEY_TITLE = "title";
	private static final String KEY_GO_TO_URL = "gotourl";
	private static final String KEY_DISPLAY_URL = "displayurl";
	private static final String KEY_SEARCH_TERM = "searchterm";
	private static final String KEY_TIMESTAMP = "timestamp";
	
	private static final String KEY_HOSTNAME = "hostname";
	private static final String KEY_URL_NO_PARAMS = "urlnoparams";
	
	// Columns for Search_History_Table
	private static String[] HISTORY_COLUMNS = new String[] {
			KEY_ID,
			KEY_TITLE,
			KEY_GO_TO_URL,
			KEY_DISPLAY_URL,
			KEY_SEARCH_TERM,
			KEY_TIMESTAMP,
			KEY_NUMOFVISITS};
	
	// Columns for Quicknav_Table
	private static String[] QUICKNAV_COLUMNS = new String[] {
			KEY_ID,
			KEY_TITLE,
			KEY_URL_NO_PARAMS,
			KEY_HOSTNAME,
			KEY_TIMESTAMP, 
			KEY_NUMOFVISITS};
	
	private static final String DATABASE_NAME = "NtentDbSearchHistory";
	
	private static final String SEARCH_HISTORY_TABLE = "Search_History_Table";
	
	private static final String QUICKNAV_TABLE = "Quicknav_Table";
	
	private static final String SEARCH_HISTORY_TABLE_CREATE =
			"CREATE TABLE " + SEARCH_HISTORY_TABLE + "( " +
			KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			KEY_TITLE + " TEXT," +
			KEY_GO_TO_URL + " TEXT NOT NULL," +
			KEY_DISPLAY_URL + " TEXT NOT NULL," +
			KEY_SEARCH_TERM + " TEXT NOT NULL," +
			KEY_TIMESTAMP + " INTEGER NOT NULL," +
			KEY_NUMOFVISITS + " INTEGER NOT NULL" + 
			");";

	private static final String QUICKNAV_TABLE_CREATE =
			"CREATE TABLE " + QUICKNAV_TABLE + "( " + 
			KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
			KEY_TITLE + " TEXT," +
			KEY_URL_NO_PARAMS + " TEXT NOT NULL," + 
			KEY_HOSTNAME + " TEXT NOT NULL," +
			KEY_TIMESTAMP + " INTEGER NOT NULL," + 
			KEY_NUMOFVISITS + " INTEGER NOT NULL" + 
			");";
	
}
