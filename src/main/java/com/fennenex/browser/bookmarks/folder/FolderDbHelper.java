/*
 * Stores bookmark folders in a single SQLite table and turns its rows back into Folder objects.
 * Each row points to its parent through parent_id and records its depth in tree_level, so the
 * hierarchy is rebuilt by looking up children by parent ID. The package-level methods are
 * synchronized and share one database handle. Each one opens the handle through openDb before its
 * work and closes it through closeDb afterwards. Every Folder built here also loads its bookmarks
 * from BookmarkManager.
 */
package com.fennenex.browser.bookmarks.folder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;

import java.util.ArrayList;

/**
 * 
 * Table structure:
 * 
 * --------------------------------------------------------------------------------------------------------------------------------------
 * Table name: Folder_Table
 * --------------------------------------------------------------------------------------------------------------------------------------
 * | folder_id(primary key) | name | parent_id | tree_level | 
 * --------------------------------------------------------------------------------------------------------------------------------------
 * 
 * @see Folder
 */
class FolderDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "NtentDbFolder";
	private static final int DATABASE_VERSION = 1;

	private static final String FOLDER_TABLE = "Folder_Table";
	private static final String KEY_FOLDER_ID = "folder_id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PARENT_ID = "parent_id";
	private static final String KEY_FOLDER_TREE_LEVEL = "tree_level";

	/**
	 * SQLite assigns folder_id, so callers never choose IDs, and AUTOINCREMENT stops the IDs of
	 * deleted folders from being given out again.
	 */
	private static final String BOOKMARK_FOLDER_TABLE_CREATE =
		"CREATE TABLE " + FOLDER_TABLE + "( " +
		KEY_FOLDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "	+
		KEY_NAME + " TEXT NOT NULL," +
		KEY_PARENT_ID + " INTEGER NOT NULL," +
		KEY_FOLDER_TREE_LEVEL + " INTEGER NOT NULL" +
		");";

	private static String[] COLUMNS = {KEY_FOLDER_ID, KEY_NAME, KEY_PARENT_ID, KEY_FOLDER_TREE_LEVEL};
	
	// the root folder is created with ROOT_PARENT_ID as its parentId.
	private static final int ROOT_PARENT_ID = 0;
	/**
	 * The root is the first row inserted into a new table, so SQLite gives it ID 1, which is why
	 * the ID can be fixed here rather than looked up.
	 */
	private static final int ROOT_FOLDER_ID = 1;
	private static final int ROOT_FOLDER_TREE_LEVEL = 0;
	
	private Context context;
	private SQLiteDatabase db;

	FolderDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		// Opening the writable database here runs onCreate on first use, so the root folder exists
		// before any other method runs. It also leaves db non-null, which openDb depends on.
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(BOOKMARK_FOLDER_TABLE_CREATE);
		addRootFolder(db);	/* newly created table needs a root folder */
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards every stored folder and starts again with only the root.
		db.execSQL("DROP TABLE IF EXISTS " + FOLDER_TABLE);
		onCreate(db);
	}
	
	private synchronized void addRootFolder(SQLiteDatabase database) {
		// The root is stored with an empty name, and getFolderFromCursor puts a localized string
		// in its place when the row is read.
		database.insert(FOLDER_TABLE, null, contentValuesPut("", ROOT_PARENT_ID, ROOT_FOLDER_TREE_LEVEL));
	}
	
	int getRootFolderId() {
		return ROOT_FOLDER_ID;
	}

	// add a folder into the table. Name of the folder can be duplicate.
	synchronized Folder addFolder(String name, int parentId, int treeLevel) {
		ContentValues values = contentValuesPut(name, parentId, treeLevel);
		openDb();
		// insert returns -1 on failure, so a negative row ID leaves the result null.
		long row_id = db.insert(FOLDER_TABLE, null, values);
		
		Folder folderToReturn = null;
		if (row_id >= 0) {
			// The row ID equals folder_id because that column is the INTEGER PRIMARY KEY. This
			// call closes the database itself, so the closeDb below finds it already closed and
			// does nothing.
			folderToReturn = getFolderFromFolderId(row_id);
		}
		closeDb();
		return folderToReturn;
	}

	// return a Folder given its folder ID
	synchronized Folder getFolderFromFolderId(long folder_id) {
		Cursor cursor;
		Folder folder = null;
		openDb();
		cursor = queryDb(KEY_FOLDER_ID + " = ?", new String[] {String.valueOf(folder_id)});
		if (cursor != null) {
			// With no matching row the method returns null, and since IDs are unique at most one
			// row can match.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				folder = getFolderFromCursor(cursor);
			}
			cursor.close();
			closeDb();
		}
		return folder;
	}

	// return the first child Folder found for the given parent ID
	synchronized Folder getChildFolder(int parent_id) {
		Cursor cursor;
		Folder folder = null;
		openDb();
		cursor = queryDb(KEY_PARENT_ID + " = ?",
						new String[] {String.valueOf(parent_id)});
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Only the first matching row is used. No order is requested, so SQLite decides
				// which sibling comes back.
				folder = getFolderFromCursor(cursor);
			}
			cursor.close();
			closeDb();
		}	
		return folder;
	}

	// return all the child folders given the parent ID
	synchronized ArrayList getChildrenFolders(int parent_id) {
		ArrayList<Folder> folders = new ArrayList<Folder>();
		openDb();
		Cursor cursor = queryDb(KEY_PARENT_ID + " = ?",
							  new String[] {String.valueOf(parent_id)});
		// moveToFirst is false on an empty result, which gives an empty list rather than null.
		if (cursor.moveToFirst()) {
			do {
				folders.add(getFolderFromCursor(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDb();
		return folders;
	}
	
	// orderBy specifies ASC or DESC
	synchronized ArrayList getAllFolders(String orderBy) {
		ArrayList<Folder> folders = new ArrayList<Folder>();
		openDb();
		// orderBy is appended right after the column name, so it needs its own leading space: "
		// DESC" gives "folder_id DESC".
		Cursor cursor = db.query(FOLDER_TABLE, COLUMNS, null, null, null, null, KEY_FOLDER_ID + orderBy);
		if (cursor.moveToFirst()) {
			do {
				folders.add(getFolderFromCursor(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDb();
		return folders;
	}
	
	// update (name, parentId, and treeLevel) of a folder
	synchronized void updateFolder(int folderId, String folderName, int parentId, int treeLevel){
		openDb();
		ContentValues values = contentValuesPut(folderName, parentId,treeLevel);
		// All three columns are overwritten, and no row changes if folderId does not exist.
		db.update(FOLDER_TABLE, values, KEY_FOLDER_ID + " = ? ", new String[] {String.valueOf(folderId)});
		closeDb();
	}

	// delete a folder
	synchronized void deleteFolder(Folder folder) {
		openDb();
		// Only this one row is removed; this method does not touch child folder rows or bookmarks.
		db.delete(FOLDER_TABLE, KEY_FOLDER_ID + " = ? ", new String[] {String.valueOf(folder.getFolderId())});
		closeDb();
	}

	/**
	 * Helper function to query the folder table
	 * @param select the selection clause
	 * @param selectArgs the selection arguments
	 * @return Returns a Cursor object for the queried table
	 */
	private Cursor queryDb(String select, String[] selectArgs) {
		return db.query(FOLDER_TABLE, COLUMNS, select, selectArgs, null, null, null, null);
	}

	private ContentValues contentValuesPut(String folderName, int parentId, int parentFolderTreeLevel) {
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, folderName);
		values.put(KEY_PARENT_ID, parentId);
		values.put(KEY_FOLDER_TREE_LEVEL, parentFolderTreeLevel);
		return values;
	}

	private Folder getFolderFromCursor(Cursor cursor) {
		int folderId = cursor.getInt(cursor.getColumnIndex(KEY_FOLDER_ID));
		String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
		int parentId = cursor.getInt(cursor.getColumnIndex(KEY_PARENT_ID));
		int treeLevel = cursor.getInt(cursor.getColumnIndex(KEY_FOLDER_TREE_LEVEL));
		// The row with ID 1 is the root, whose stored name is empty, so its display name comes
		// from resources.
		if (folderId == ROOT_FOLDER_ID) {
			name = context.getString(R.string.ntent_bookmark_folder_root_name);
		}
		// Bookmarks are fetched on every read, so listing N folders makes N bookmark lookups.
		return new Folder(name, BookmarkManager.getInstance(context).getBookmarksFromFolderId(folderId), folderId, parentId, treeLevel);
	}

	private void openDb() {
		// Reopening depends on db having been set by the constructor. closeDb leaves the field
		// set, just closed.
		if (db != null) {
			if (!db.isOpen()) {
				db = getWritableDatabase();
			}
		}
	}

	private void closeDb() {
		// The close is skipped when the handle is already closed, so nested calls can each call
		// closeDb safely in sequence.
		if (db.isOpen()) {
			db.close();
		}
	}

}
