package com.fennenex.browser.quickstartentry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores quick start entries in one SQLite table. Each synchronized method opens the shared db at
 * the start and closes it at the end, so the next call has to reopen it through openDb.
 */
public class QuickStartDbHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db = null;
	private static final int DATABASE_VERSION = 4;
	private static final String DATABASE_NAME = "NtentDbQuickStartEntries";
	private static final String ENTRY_TABLE = "Entries_Table";
	private static final String KEY_ID = "id";
	private static final String KEY_URL = "url";
	private static final String KEY_NAME = "name";
	private static final String KEY_DISPLAY_ORDER = "displayorder";
	private static final String KEY_DELETABLE = "deletable";
	private static final String KEY_STATIC_NAME = "staticName";
	/**
	 * staticName is UNIQUE, so each static name has at most one row. User rows store NULL there,
	 * and SQLite allows many NULLs in a UNIQUE column. BOOLEAN is kept as an integer 0 or 1.
	 */
	private static final String ENTRY_TABLE_CREATE = "CREATE TABLE " + ENTRY_TABLE + "( " + KEY_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_URL + " TEXT NOT NULL," + KEY_NAME + " TEXT NOT NULL,"
			+ KEY_DISPLAY_ORDER + " INTEGER," + KEY_DELETABLE + " BOOLEAN," + KEY_STATIC_NAME + " TEXT UNIQUE);";
	private static String[] COLUMNS = { KEY_ID, KEY_URL, KEY_NAME, KEY_DISPLAY_ORDER, KEY_DELETABLE, KEY_STATIC_NAME };

	private Context context;

	QuickStartDbHelper(final Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		// Opening here makes onCreate or onUpgrade run while the helper is being constructed.
		db = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ENTRY_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so user entries are lost along with static ones.
		db.execSQL("DROP TABLE IF EXISTS " + ENTRY_TABLE);
		onCreate(db);
	}

	/**
	 * Update Entries with static names with new url and title that match the
	 * current language and return updated QuickStartEntry
	 */
	synchronized QuickStartEntry updateStaticEntry(String url, String title, String staticName) {
		ContentValues contentValues = createUpdateContentValues(url, title);
		QuickStartEntry updatedEntry = null;
		// Check if we update element with staticName = 'staticName'
		openDb();
		// Only url and name are replaced. Display order, deletable flag and static name keep their
		// stored values.
		int updated = db.update(ENTRY_TABLE, contentValues, KEY_STATIC_NAME + " = ? ",
				new String[] { staticName });
		if (updated >= 0) {
			// This runs before closeDb because getEntryFromStaticName neither opens nor closes the
			// db itself.
			updatedEntry = getEntryFromStaticName(staticName);
		}
		closeDb();
		return updatedEntry;
	}

	/**
	 * Create the entry using url, name and the current number of entries in db
	 * as display order
	 */
	synchronized void addEntry(String url, String name, String staticName, boolean deleteable) {
		// -1 is the marker for appending after every existing row.
		addEntry(url, name, staticName, deleteable, -1);
	}

	/**
	 * Create the entry with given db url, name, display order
	 */
	synchronized void addEntry(String url, String name, String staticName, boolean deleteable, int displayOrder) {
		// getAllEntries opens and closes the db itself, so openDb below has to reopen it. Example:
		// with 3 rows stored, the new entry gets display order 3.
		ContentValues values = contentValuesPut(url, name, displayOrder == -1 ? getAllEntries().size() : displayOrder,
				deleteable, staticName);

		openDb();
		db.insert(ENTRY_TABLE, null, values);
		closeDb();
	}

	/**
	 * Renumber the display order of all entries consecutively, starting at
	 * the given value
	 */
	synchronized void resetUserQuickstartEntries(int firstNoneStaticEntry) {
		// Rows arrive sorted by display order, so their relative order is kept. Starting at 4 with
		// three rows gives orders 4, 5, 6. Every row is renumbered, not only user rows.
		List<QuickStartEntry> entries = getAllEntries();
		for (QuickStartEntry entry : entries) {
			entry.setDisplayOrder(firstNoneStaticEntry);
			firstNoneStaticEntry++;
		}
		updateEntries(entries);
	}

	/**
	 * Query to Database for an entry with given id, if found, return a
	 * QuickStartEntry
	 */
	public synchronized QuickStartEntry getEntryFromId(long id) {
		QuickStartEntry entry = null;
		// Query Quick Start entries for column id = ?
		openDb();
		Cursor cursor = queryDb(KEY_ID + " = ?", new String[] { String.valueOf(id) });

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			entry = getEntryFromCursor(cursor);
			cursor.close();
			closeDb();
		} else if (cursor != null) {
			cursor.close();
		}
		return entry;
	}

	/**
	 * Query to Database for an entry with given url, if found, return a
	 * QuickStartEntry
	 */
	synchronized QuickStartEntry getEntryFromUrl(String url) {
		QuickStartEntry entry = null;
		// Query Quick Start entries for column url = ?
		openDb();
		Cursor cursor = queryDb(KEY_URL + " = ?", new String[] { url });
		if (cursor != null) {
			// Get the entry if found
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				entry = getEntryFromCursor(cursor);
				cursor.close();
				closeDb();
			} else {
				cursor.close();
			}
		}
		return entry;
	}

	/**
	 * Query to Database for an entry with given name, if found, return a
	 * QuickStartEntry
	 */
	synchronized QuickStartEntry getEntryFromName(String name) {
		QuickStartEntry entry = null;
		// Query Quick Start entries for column name = ?
		openDb();
		Cursor cursor = queryDb(KEY_NAME + " = ?", new String[] { name });
		if (cursor != null) {
			// Get the entry if found
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				entry = getEntryFromCursor(cursor);
				cursor.close();
				closeDb();
			} else {
				cursor.close();
			}
		}
		return entry;
	}

	/**
	 * Get deletable entries
	 */
	synchronized ArrayList<QuickStartEntry> getDeletableEntries(boolean deletable) {
		ArrayList<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
		// Query Quick Start entries for column deletable = ?
		QuickStartEntry entry = null;
		// ContentValues stores booleans as 1 or 0, so the filter argument is "1" or "0".
		int flag = 0;
		if (deletable) {
			flag = 1;
		} else {
			flag = 0;
		}
		openDb();
		Cursor cursor = queryDb(KEY_DELETABLE + " = ?", new String[] { String.valueOf(flag) });
		if (cursor.moveToFirst()) {
			do {
				entry = getEntryFromCursor(cursor);
				entries.add(entry);
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDb();
		return entries;
	}

	/**
	 * Delete all static entries from db
	 */
	synchronized void deleteAllStaticEntries() {
		openDb();
		// Static rows are exactly those with a non-null staticName. User rows, saved with null,
		// remain.
		db.execSQL("DELETE FROM " + ENTRY_TABLE + " WHERE " + KEY_STATIC_NAME + " IS NOT NULL");
		closeDb();
	}

	/**
	 * Get all Quick Start Entries
	 */
	synchronized ArrayList<QuickStartEntry> getAllEntries() {
		ArrayList<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
		QuickStartEntry entry = null;
		// select all from database and order by display order asending
		openDb();
		// SQLite sorts NULL display orders first. Rows that share an order come back in no fixed
		// relative order.
		Cursor cursor = db.rawQuery("SELECT * FROM " + ENTRY_TABLE + " ORDER BY " + KEY_DISPLAY_ORDER + " ASC", null);
		// Check that rows are found else return empty array
		if (cursor.moveToFirst()) {
			do {
				// Create intermediate entry
				entry = getEntryFromCursor(cursor);
				// Add intermediate entry to the entries list
				entries.add(entry);
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDb();
		return entries;
	}

	/**
	 * Update the data in database with given url, name, display order,
	 * deletable flag and static name
	 */
	synchronized void updateEntries(List<QuickStartEntry> entries) {
		// All five fields are rewritten for each row, matched by id. An id that is not in the
		// table updates nothing.
		openDb();
		for (int i = 0; i < entries.size(); i++) {
			ContentValues values = contentValuesPut(entries.get(i).getEntryUrl(), entries.get(i).getEntryTitle(),
					entries.get(i).getDisplayOrder(), entries.get(i).isDeleteable(), entries.get(i).getStaticName());
			// Update element with id = entries(i)->getId()
			db.update(ENTRY_TABLE, values, KEY_ID + " = ? ", new String[] { String.valueOf(entries.get(i).getEntryId()) });
		}
		closeDb();
	}

	/**
	 * Delete the entry with given record id from the database
	 */
	synchronized void deleteEntry(QuickStartEntry entry) {
		openDb();
		db.delete(ENTRY_TABLE, KEY_ID + " = ? ", new String[] { String.valueOf(entry.getEntryId()) });
		closeDb();
	}

	/**
	 * Delete the all entries
	 */
	synchronized void deleteAllEntries() {
		openDb();
		// A null where clause deletes every row, static ones included.
		db.delete(ENTRY_TABLE, null, null);
		closeDb();
	}

	/**
	 * Get data from Database
	 */
	private Cursor queryDb(String whereClause, String[] whereArgs) {
		return db.query(ENTRY_TABLE, // a. table
				COLUMNS, // b. column names
				whereClause, // c. selections
				whereArgs, // d. selections args
				null, // e. group by
				null, // f. having
				null, // g. order by
				null); // h. limit
	}

	/**
	 * Create a new ContentValues and put all nessessary items
	 */
	private ContentValues contentValuesPut(String url, String title, int displayOrder, boolean deletable,
			String staticName) {
		ContentValues values = new ContentValues();
		values.put(KEY_URL, url);
		values.put(KEY_NAME, title);
		values.put(KEY_DELETABLE, deletable);
		values.put(KEY_DISPLAY_ORDER, displayOrder);
		values.put(KEY_STATIC_NAME, staticName);
		return values;
	}

	/**
	 * Create a new ContentValues and put only url, name for updating items
	 */
	private ContentValues createUpdateContentValues(String url, String title) {
		ContentValues values = new ContentValues();
		values.put(KEY_URL, url);
		values.put(KEY_NAME, title);
		return values;
	}

	/**
	 * Query to Database for entry and get the top value, if any.
	 * 
	 * @param staticName
	 *            for the search field
	 * @return a single QuickStartEntry
	 */
	private synchronized QuickStartEntry getEntryFromStaticName(String staticName) {
		QuickStartEntry nextEntry = null;
		Cursor cursor = queryDb(KEY_STATIC_NAME + " = ?", new String[] { staticName });
		// Act on the given statement
		if (cursor != null) {
			// Check that we have results
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				nextEntry = getEntryFromCursor(cursor);
				cursor.close();
			} else {
				cursor.close();
			}
		}
		return nextEntry;
	}

	/**
	 * Get the Cursor info and build a QuickStartEntry and return it
	 */
	private QuickStartEntry getEntryFromCursor(Cursor cursor) {
		// The deletable flag is read back as an int, and any value above 0 counts as true.
		QuickStartEntry intermediate = new QuickStartEntry(cursor.getInt(cursor.getColumnIndex(KEY_ID)),
				cursor.getString(cursor.getColumnIndex(KEY_URL)), cursor.getString(cursor.getColumnIndex(KEY_NAME)),
				cursor.getInt(cursor.getColumnIndex(KEY_DISPLAY_ORDER)),
				cursor.getInt(cursor.getColumnIndex(KEY_DELETABLE)) > 0, cursor.getString(cursor
						.getColumnIndex(KEY_STATIC_NAME)));
		return intermediate;
	}

	/**
	 * Helper method to open Db if it's closed
	 */
	private void openDb() {
		// The helper reopens here because every method ends with closeDb.
		if (!db.isOpen()) {
			db = this.getWritableDatabase();
		}
	}

	/**
	 * Helper method to close Db if it's opened
	 */
	private void closeDb() {
		if (db.isOpen()) {
			db.close();
		}
	}
}
