/*
 * Stores achievements and their actions in a local SQLite database with two tables, one row per
 * achievement and one per action, linked by achievement_id. insertOrUpdateAchievements writes a
 * batch of achievements and their actions in one transaction, replacing rows whose id already
 * exists. getAchievements runs two filtered queries: it first reads matching actions and groups
 * them by achievement, then reads matching achievements and attaches each group to its
 * achievement. The shared db field is reopened by openDb at the start of each data operation and
 * closed at its end, and the data methods are synchronized on the helper.
 */
package com.fennenex.browser.bonus.achievements;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AchievementsDbHelper extends SQLiteOpenHelper {

    /**
     * Column names used in both tables' SQL strings; KEY_ACHIEVEMENT_ID appears in both tables and
     * is what ties an action row to its achievement row.
     */
    static final String KEY_ORDER = "orderby";
    static final String KEY_ACHIEVEMENT_ID = "achievement_id";
    static final String KEY_VISIBLE = "visible";
    static final String KEY_LAST_UPDATE_TIME = "last_update_time";
    static final String KEY_START_TIME = "start_time";
    static final String KEY_END_TIME = "end_time";
    static final String KEY_ACHIEVEMENT_TYPE = "achievement_type";
    static final String KEY_IMAGE_TYPE = "image_type";
    static final String KEY_ACHIEVEMENT_DESCRIPTION = "achievement_description";
    static final String KEY_ACHIEVEMENT_NAME = "achievement_name";
    static final String KEY_MSISDN = "msisdn";
    
    static final String KEY_ACTION_ID = "action_id";
    static final String KEY_ACTION_TYPE = "action_type";
    static final String KEY_ACTION_DESCRIPTION = "action_description";
    static final String KEY_ACTION_CURRENT_COUNT = "action_current_count";
    static final String KEY_ACTION_NEXT_THRESHOLD = "action_next_threshold";
    static final String KEY_ACTION_AWARD_MB = "action_award_mb";
    static final String KEY_ACTION_SHOWN = "action_shown";
    static final String KEY_ACTION_RANGE_MAX = "action_range_max";
    static final String KEY_ACTION_RANGE_MIN = "action_range_min";
    static final String KEY_ACTION_COMPLETED = "action_completed";
    
    private static final String ACHIEVEMENTS_TABLE = "Achievements_Table";
    private static final String ACTIONS_TABLE = "Actions_Table";
    
    private static final String DATABASE_NAME = "NtentDb";
    /**
     * Raising this number makes onUpgrade run, which drops both tables, so every stored
     * achievement and action is discarded.
     */
    private static final int DATABASE_VERSION = 1;
    
    /**
     * The BOOLEAN columns hold 1 or 0, as bound in the insert methods, and are turned back into
     * true only when the stored value equals 1.
     */
    private static final String ACHIEVEMENTS_TABLE_CREATE =
            "CREATE TABLE "+ACHIEVEMENTS_TABLE+"( "+
            KEY_ACHIEVEMENT_ID+" TEXT NOT NULL, "+
            KEY_ORDER+" INTEGER NOT NULL, "+
            KEY_VISIBLE+" BOOLEAN NOT NULL, "+
            KEY_LAST_UPDATE_TIME+" TIMESTAMP NOT NULL, "+
            KEY_START_TIME+" TIMESTAMP NOT NULL, "+
            KEY_END_TIME+" TIMESTAMP NOT NULL, "+
            KEY_ACHIEVEMENT_TYPE+" TEXT, "+
            KEY_IMAGE_TYPE+" TEXT, "+
            KEY_ACHIEVEMENT_DESCRIPTION+" TEXT, "+
            KEY_ACHIEVEMENT_NAME+" TEXT, "+
            KEY_MSISDN+" TEXT "+
            ");";
    
    private static final String ACTIONS_TABLE_CREATE =
            "CREATE TABLE "+ACTIONS_TABLE+"( "+
            KEY_ACTION_ID+" TEXT NOT NULL,"+
            KEY_ACHIEVEMENT_ID+" TEXT NOT NULL, "+
            KEY_ACTION_TYPE+" TEXT NOT NULL,"+
            KEY_ACTION_DESCRIPTION+" TEXT, "+
            KEY_ACTION_CURRENT_COUNT+" INTEGER NOT NULL, "+
            KEY_ACTION_NEXT_THRESHOLD+" INTEGER NOT NULL, "+
            KEY_ACTION_AWARD_MB+" INTEGER NOT NULL, "+
            KEY_ACTION_SHOWN+" BOOLEAN NOT NULL, "+
            KEY_ACTION_RANGE_MIN+" INTEGER NOT NULL, "+
            KEY_ACTION_RANGE_MAX+" INTEGER NOT NULL, "+
            KEY_ACTION_COMPLETED+" INTEGER NOT NULL "+
            ");";
    
    /**
     * Placeholders are filled by position in this column list, so the bind indexes in
     * insertOrUpdateAchievements must follow this order, with msisdn at 11. OR REPLACE relies on
     * the unique index on achievement_id: inserting an id that already exists replaces that row
     * instead of failing.
     */
    private static final String INSERT_OR_REPLACE_ACHIEVEMENTS = "INSERT OR REPLACE INTO "+ACHIEVEMENTS_TABLE+"( "+
            KEY_ACHIEVEMENT_ID+", "+
            KEY_ORDER+", "+
            KEY_VISIBLE+", "+
            KEY_LAST_UPDATE_TIME+", "+
            KEY_START_TIME+", "+
            KEY_END_TIME+", "+
            KEY_ACHIEVEMENT_TYPE+", "+
            KEY_IMAGE_TYPE+", "+
            KEY_ACHIEVEMENT_DESCRIPTION+", "+
            KEY_ACHIEVEMENT_NAME+", "+
            KEY_MSISDN+" ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    /**
     * Bind indexes in insertOrUpdateActions follow this column order. Because action_id has its
     * own unique index across the whole table, an action id already stored under one achievement
     * is replaced when the same id arrives under another.
     */
    private static final String INSERT_OR_REPLACE_ACTIONS = "INSERT OR REPLACE INTO "+ACTIONS_TABLE+"( "+
            KEY_ACTION_ID +", "+
            KEY_ACHIEVEMENT_ID+", "+
            KEY_ACTION_TYPE+", "+
            KEY_ACTION_DESCRIPTION+", "+
            KEY_ACTION_CURRENT_COUNT+", "+
            KEY_ACTION_NEXT_THRESHOLD+", "+
            KEY_ACTION_AWARD_MB+", "+
            KEY_ACTION_SHOWN+", "+
            KEY_ACTION_RANGE_MIN+", "+
            KEY_ACTION_RANGE_MAX+", "+
            KEY_ACTION_COMPLETED+" ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; 
    
    /**
     * These unique indexes are what make OR REPLACE behave as an upsert keyed on the id; without
     * them each write would add a duplicate row.
     */
    private static final String ACHIEVEMENTS_ID_UNIQUE_INDEX = "CREATE UNIQUE INDEX unique_achievement_index ON "+ACHIEVEMENTS_TABLE+" ("+KEY_ACHIEVEMENT_ID+");";
    private static final String ACTIONS_ID_UNIQUE_INDEX = "CREATE UNIQUE INDEX unique_action_index ON "+ACTIONS_TABLE+" ("+KEY_ACTION_ID+");";
    
    /**
     * Adds award_mb only for rows whose completed flag is 1; for example, completed actions of 50
     * and 100 MB plus an uncompleted one of 200 MB give 150.
     */
    private static final String SELECT_DATA_EARNED_SUM = "SELECT SUM(CASE WHEN "+KEY_ACTION_COMPLETED+" = 1 THEN "+KEY_ACTION_AWARD_MB+" ELSE 0 END) FROM "+ACTIONS_TABLE;

    /**
     * Reads look each column up by name with getColumnIndex, so this order need not match the
     * insert order, but every column read back must be listed here.
     */
    private static String[] ACHIEVEMENTS_COLUMNS = {KEY_ACHIEVEMENT_ID,KEY_ORDER,KEY_VISIBLE,KEY_LAST_UPDATE_TIME,KEY_START_TIME,KEY_END_TIME,KEY_ACHIEVEMENT_TYPE,KEY_ACHIEVEMENT_DESCRIPTION,KEY_ACHIEVEMENT_NAME,KEY_IMAGE_TYPE,KEY_MSISDN};
    private static String[] ACTIONS_COLUMNS = {KEY_ACTION_ID,KEY_ACHIEVEMENT_ID,KEY_ACTION_TYPE,KEY_ACTION_DESCRIPTION,KEY_ACTION_CURRENT_COUNT,KEY_ACTION_NEXT_THRESHOLD,KEY_ACTION_AWARD_MB,KEY_ACTION_SHOWN,KEY_ACTION_RANGE_MIN,KEY_ACTION_RANGE_MAX,KEY_ACTION_COMPLETED};
    
    /**
     * Field initializers run after the super constructor, so this opens the database when the
     * helper is built, creating it through onCreate on first use; later operations reopen it with
     * openDb after closeDb or close.
     */
    private SQLiteDatabase db = this.getWritableDatabase();
    
    AchievementsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ACHIEVEMENTS_TABLE_CREATE);
        db.execSQL(ACHIEVEMENTS_ID_UNIQUE_INDEX);
        db.execSQL(ACTIONS_TABLE_CREATE);
        db.execSQL(ACTIONS_ID_UNIQUE_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables are dropped, not migrated, and then recreated empty by onCreate.
        db.execSQL("DROP TABLE IF EXISTS "+ACHIEVEMENTS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS "+ACTIONS_TABLE);
        onCreate(db);
    }
    
    /**
     * The flag is stored through ContentValues and read back as shown only when the stored value
     * is 1; an actionId with no row updates nothing.
     */
    synchronized void updateIsShown(String actionId, boolean isShown) {
        openDb();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ACTION_SHOWN, isShown);
        db.update(ACTIONS_TABLE, cv, KEY_ACTION_ID+"= ?", new String[] {actionId});
        closeDb();
    }
    
    /**
     * Each list element is cast to Achievement, so any other type throws ClassCastException. All
     * achievement and action rows are written in one transaction, and actionsare written through
     * the same db, so a failure in any row rolls back the whole batch.
     */
    synchronized void insertOrUpdateAchievements(List achievements, String msisdn) {
        openDb();
        // beginTransaction must be matched by endTransaction, which the finally block runs even
        // when a bind or execute throws.
        db.beginTransaction();
        try {
        SQLiteStatement stmt = db.compileStatement(INSERT_OR_REPLACE_ACHIEVEMENTS);
        for (Object a : achievements) {
            Achievement achievement = (Achievement)a;
            stmt.bindString(1, achievement.getAchievementId());
            stmt.bindLong(2, achievement.getOrder());
            stmt.bindLong(3, achievement.isVisible() ? 1 : 0);
            stmt.bindLong(4, achievement.getLastUpdateTime());
            stmt.bindLong(5, achievement.getStartTime());
            stmt.bindLong(6, achievement.getEndTime());
            stmt.bindString(7, achievement.getAchievementType().getTypeString());
            stmt.bindString(8, achievement.getImageType().getTypeString());
            stmt.bindString(9, achievement.getJsonAcheivementDescription());
            stmt.bindString(10, achievement.getJsonAchievementName());
            stmt.bindString(11, msisdn);
            // Actions are written just before their achievement row, inside the same transaction,
            // so nothing is committed until every achievement in the list has been written.
            insertOrUpdateActions(achievement.getAchievementId(),achievement.getActions());
            stmt.execute();
            // Clearing the bindings lets the one compiled statement be reused for the next
            // achievement.
            stmt.clearBindings();
        }
        // Without this mark, endTransaction rolls back everything written above.
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // close() closes the helper's database, so the next operation's openDb finds it closed
            // and reopens it.
            close();
        }
    }
    
    /**
     * Called only from insertOrUpdateAchievements inside its open transaction, so it neither opens
     * nor closes the database. The achievementId argument, not each Action's own achievement id,
     * is stored on every row.
     */
    private synchronized void insertOrUpdateActions(String achievementId, List<Action> actions) {
        SQLiteStatement stmt = db.compileStatement(INSERT_OR_REPLACE_ACTIONS);
        for (Action a : actions) {
            stmt.bindString(1, a.getActionId());
            stmt.bindString(2, achievementId);
            stmt.bindString(3, a.getActionType());
            stmt.bindString(4, a.getJsonActionDescription());
            stmt.bindLong(5, a.getCurrentCount());
            stmt.bindLong(6, a.getNextThreshold());
            stmt.bindLong(7, a.getAwardMb());
            stmt.bindLong(8, a.isShown() ? 1 : 0);
            stmt.bindLong(9, a.getRangeMin());
            stmt.bindLong(10, a.getRangeMax());
            stmt.bindLong(11, a.isCompleted() ? 1 : 0);
            stmt.execute();
            stmt.clearBindings();
        }
    }
    
    /**
     * Both queries are built from the same flags, and the achievement query is also filtered by
     * msisdn. Achievements come back in ascending order-column order, each holding its actions; an
     * achievement with no matching actions is left out.
     */
    synchronized List getAchievements(long flags, String msisdn) {
        Map<String, String[]> qActions = AchievementQueryFlags.getActionQueryStatement(flags);
        List actionGroups = constructActionGroups(getSelectionQuery(qActions), getArgsQuery(qActions));
        Map<String, String[]> qAchievements = AchievementQueryFlags.getAchievementQueryStatement(flags, msisdn);
        List achievements = constructAchievement(getSelectionQuery(qAchievements), getArgsQuery(qAchievements), actionGroups);
        return achievements;
    }
    
    /**
     * Groups rows that share an achievement_id, but only consecutive ones. The query orders rows by
     * achievement_id, so rows for one achievement are adjacent and form a single group.
     */
    private synchronized List constructActionGroups(String query, String[] queryArgs) {
        List actionGroups = new ArrayList();
        List actions = new ArrayList();
        openDb();
        Cursor cursor = queryActionsTable(query,queryArgs);
        // With no matching rows moveToFirst is false and the empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Action a = getActionFromCursor(cursor);
                if (actions.size() == 0) {
                    actions.add(a);
                } else if(actions.size() > 0 && a.getAchievementId().equals( ((Action)actions.get(0)).getAchievementId())) {
                    actions.add(a);
                } else {
                    // A copy is stored because actions is cleared and refilled for the next group.
                    ArrayList temp = new ArrayList(actions);
                    actionGroups.add(temp);
                    actions.clear();
                    actions.add(a);
                }
                
            } while (cursor.moveToNext());
            // The last group has no following row to flush it, so it is added after the loop; rows
            // with ids A, A, B give [[A, A], [B]].
            actionGroups.add(actions);
        }
        cursor.close();
        closeDb();
        return actionGroups;
    }
    
    private synchronized List constructAchievement(String query, String[] queryArgs, List actionGroups) {
        List achievements = new ArrayList();
        // With no action groups the achievements table is not queried, so the result is empty even
        // when achievement rows exist.
        if (actionGroups.size() == 0) return achievements;
        openDb();
        Cursor cursor = queryAchievementsTable(query,queryArgs);
        if (cursor.moveToFirst()) {
            do {
                Achievement a = getAchievementFromCursor(cursor);
                // Each achievement is compared with every group's first action; since groups come
                // from rows sorted by achievement_id, at most one group matches, so an achievement
                // is added once at most. For achievement B and groups [[A, A], [B]], only the
                // second group matches.
                for (int i=0; i<actionGroups.size(); i++) {
                    List ags = (List)actionGroups.get(i);
                    Action ga = (Action) ags.get(0);
                    if (ga.getAchievementId().equals(a.getAchievementId())) {
                        a.getActions().addAll((List<Action>)ags);
                        achievements.add(a);
                    }
                }
            } while(cursor.moveToNext());
        }
        cursor.close();
        closeDb();
        return achievements;
    }
    
    /**
     * Expects a map with one entry whose key is the selection clause; with more entries, the key
     * that comes last in iteration order is used.
     */
    private String getSelectionQuery( Map<String, String[]> entry) {
        String query = "";
        Iterator it = entry.keySet().iterator();
        while (it.hasNext()) {
            query = (String)it.next();
        }
        return query;
    }
    
    /**
     * Picks its key the same way as getSelectionQuery, so the returned arguments stay paired with
     * that selection clause.
     */
    private String[] getArgsQuery( Map<String, String[]> entry) {
        String key = "";
        Iterator it = entry.keySet().iterator();
        while (it.hasNext()) {
            key = (String)it.next();
        }
        String[] value = (String[])entry.get(key);
        
        return value;
    }
    
    private Cursor queryAchievementsTable(String query, String[] queryArgs) {
        return db.query(ACHIEVEMENTS_TABLE, ACHIEVEMENTS_COLUMNS, query, queryArgs, null, null, KEY_ORDER+" ASC ", null);
    }
    
    private Cursor queryActionsTable(String query, String[] queryArgs) {
        // Sorting by achievement_id keeps each achievement's actions adjacent, which
        // constructActionGroups depends on; rowid then orders the actions within one achievement.
        return db.query(ACTIONS_TABLE, ACTIONS_COLUMNS, query, queryArgs, null, null, KEY_ACHIEVEMENT_ID+" ASC, rowid ASC", null);
    }
    
    private Achievement getAchievementFromCursor(Cursor cursor) {
        // The actions list starts empty and is filled by constructAchievement when a matching
        // group is found.
        return new Achievement(
                cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_ID)),
                cursor.getInt(cursor.getColumnIndex(KEY_ORDER)),
                (cursor.getInt(cursor.getColumnIndex(KEY_VISIBLE)) == 1) ? true : false,
                cursor.getLong(cursor.getColumnIndex(KEY_LAST_UPDATE_TIME)),
                cursor.getLong(cursor.getColumnIndex(KEY_START_TIME)),
                cursor.getLong(cursor.getColumnIndex(KEY_END_TIME)),
                cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_NAME)),
                cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_TYPE)),
                cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_DESCRIPTION)),
                cursor.getString(cursor.getColumnIndex(KEY_IMAGE_TYPE)),
                new ArrayList<Action>()
                );
    }
    
    private String getAchievementIdFromActionsTable(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_ID));
    }
    
    private Action getActionFromCursor(Cursor cursor) {
        // Values follow the Action constructor's order, with the achievement id sixth; shown and
        // completed become true only for a stored 1.
        return new Action(
                cursor.getString(cursor.getColumnIndex(KEY_ACTION_ID)),
                cursor.getString(cursor.getColumnIndex(KEY_ACTION_TYPE)),
                cursor.getString(cursor.getColumnIndex(KEY_ACTION_DESCRIPTION)),
                cursor.getLong(cursor.getColumnIndex(KEY_ACTION_CURRENT_COUNT)),
                cursor.getLong(cursor.getColumnIndex(KEY_ACTION_NEXT_THRESHOLD)),
                cursor.getString(cursor.getColumnIndex(KEY_ACHIEVEMENT_ID)),
                cursor.getLong(cursor.getColumnIndex(KEY_ACTION_AWARD_MB)),
                (cursor.getInt(cursor.getColumnIndex(KEY_ACTION_SHOWN)) == 1) ? true:false,
                cursor.getLong(cursor.getColumnIndex(KEY_ACTION_RANGE_MIN)),
                cursor.getLong(cursor.getColumnIndex(KEY_ACTION_RANGE_MAX)),
                (cursor.getInt(cursor.getColumnIndex(KEY_ACTION_COMPLETED)) == 1) ? true:false
                );
    }
    
    /**
     * Keeps a handle that is still open and replaces one closed by closeDb or close.
     */
    private void openDb() {
        if (!db.isOpen()) {
            db = this.getWritableDatabase();
        }
    }
    
     private void closeDb() {
         if (db.isOpen()) {
             db.close();
         }
    }
    
    /**
     * Reads the single column of SELECT_DATA_EARNED_SUM; if the query returns no row, 0 is
     * returned.
     */
    public synchronized int getDataEarned() {
        openDb();
        int dataEarned = 0;
        Cursor cursor = db.rawQuery(SELECT_DATA_EARNED_SUM,null);
        if (cursor!=null && cursor.moveToFirst()) {
            dataEarned = cursor.getInt(0);
            cursor.close();
        }
        closeDb();
        return dataEarned;
    }
}
