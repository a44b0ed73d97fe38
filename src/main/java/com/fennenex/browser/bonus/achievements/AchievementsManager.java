package com.fennenex.browser.bonus.achievements;

import android.content.Context;

import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.featureswitcher.Features;
import com.fennenex.browser.http.BaseWebContext;
import com.fennenex.browser.http.BaseWebResponse;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide entry point for achievement data. It holds the database helper and the observers
 * notified after each successful sync.
 */
public class AchievementsManager {
    private static AchievementsManager manager = null;
    private static final String SHARED_PREFERENCES_FILENAME = "achievementSettings.prefs";
    private static final String KEY_NEW_DATA_COUNT = "newDataCount";
    private static final String KEY_OLD_DATA_COUNT = "oldDataCount";
    private Context context;
    private AchievementsDbHelper achievementsDbHelper = null;
    private final List observers = new CopyOnWriteArrayList();
    
    private AchievementsManager(Context context) {
        this.context = context;
        achievementsDbHelper = new AchievementsDbHelper(context);
    }
    
    /**
     * The Context passed on the first call is kept for the life of the instance. Later contexts
     * are ignored.
     */
    public static AchievementsManager getInstance(Context context) {
        if (manager == null)
            manager = new AchievementsManager(context);
        return manager;
    }
    
    /**
     * Gets the time of the last time achievements were successfully synced
     * @return time in milliseconds.
     */
    public long getLastSyncTime() {
        return SettingsManager.getInstance().readLong(SettingDefinition.ACHIEVEMENTS_LAST_SYNC_TIME);
    }
    
    /**
     * Get a list of achievements and actions from the database.
     * @param flags queryFlags -- see Class {@link AchievementQueryFlags}.
     * @return List of achievements where each achievement object contains a list of actions associated with that achievement.
     */
    public List getAchievements(long flags) {
        return achievementsDbHelper.getAchievements(flags, MSISDNHelper.getMSISDN(context));
    }
    
    /**
     * Updates a flag for a specific achievements action that indicates if that action has been shown to the user.
     * @param actionId -- ID of the action in the database that the user has seen.
     * @param isShown -- true if user has seen the action
     */
    public void updateIsShown(String actionId, boolean isShown) {
        achievementsDbHelper.updateIsShown(actionId, isShown);
    }
    
    /**
     * Downloads new achievement data from server.
     * @return true if the server responded successfully.
     */
    public boolean updateAchievements() {
        List achievements;
        // Without an MSISDN, or with bonus unsupported, nothing is requested and the result is
        // false.
        if (!MSISDNHelper.hasMSISDN(context) || !Features.supportsBonus())
            return false;
        String msisdn = MSISDNHelper.getMSISDN(context);
        BaseWebContext webContext = new BaseWebContext();
        String url = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_ACHIEVEMENTS);
        JSONObject body = AchievementsWriter.createAchievementsBody(context);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Access-Control-Allow-Headers", "Content-Type");
        headers.put("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
        BaseWebResponse resObj = webContext.httpPost(url, body, headers);
        if (resObj != null && resObj.getResponseCode() < 300) { // If http response code was successful
            try {
                // The stored data is passed to the parser so the server response can be compared
                // against it.
                achievements = achievementsDbHelper.getAchievements(AchievementQueryFlags.SHOWN, msisdn); // get stored achievement data to compare to what is received from server.
                JSONObject resJson = new JSONObject(resObj.getResponseString());
                achievements = AchievementParser.parse(resJson, achievements); // parse server response into new achievement data
                // getString throws if defaultLang is missing. That skips storing achievements and
                // the method returns false.
                SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENTS_DEFAULT_LANG).set(resJson.getString("defaultLang"));
                if (achievements != null && achievements.size() > 0) { // if the data was parsed correctly, store the new data
                    achievementsDbHelper.insertOrUpdateAchievements(achievements, MSISDNHelper.getMSISDN(context));
                    // asOfTime is saved only after new data is stored. AchievementsWriter sends it
                    // back as modifiedSinceDt on the next request.
                    SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENTS_AS_OF_TIME).set(resJson.getLong("asOfTime"));
                    notifyChanged(msisdn, achievements);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
            // The sync time is stored only after the body has been parsed.
            SettingsManager.getInstance().getSetting(SettingDefinition.ACHIEVEMENTS_LAST_SYNC_TIME).set(System.currentTimeMillis());
            return true;
        }
        return false;
    }
    
    /**
     * Get the total data earned, in MB.
     * Falls back to the sum of data awards of all completed actions in the database if no value was stored.
     * @return total data earned.
     */
    public int getTotalDataEarned() {
        // -1 marks that no count was ever stored. A stored -1 is treated the same way and falls
        // back to the database sum.
        int dataEarned = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, 0).getInt(KEY_NEW_DATA_COUNT, -1);
        if (dataEarned == -1) {
            dataEarned = achievementsDbHelper.getDataEarned();
        }
        return dataEarned;
    }
    
    /**
     * Get the data earned count that was last displayed to the user.
     * Falls back to the sum of data awards of all completed actions in the database if no value was stored.
     * @return last displayed data earned.
     */
    public int getLastDisplayedDataEarned() {
        int dataEarned = context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, 0).getInt(KEY_OLD_DATA_COUNT, -1);
        if (dataEarned == -1) {
            dataEarned = achievementsDbHelper.getDataEarned();
        }
        return dataEarned;
    }
    
    /**
     * Stores the total data earned count.
     */
    public void updateTotalDataEarned(int newDataCount) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, 0).edit().putInt(KEY_NEW_DATA_COUNT, newDataCount).apply();
    }
    
    public void updateLastDisplayData(int last) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILENAME, 0).edit().putInt(KEY_OLD_DATA_COUNT, last).apply();
    }
    
    /**
     * Observers are held in a CopyOnWriteArrayList, so notifyChanged walks a snapshot while the
     * list changes.
     */
    public void registerObserver(AchievementObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }
    
    public void removeObserver(AchievementObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
    
    public void unregisterAll() {
        synchronized(observers) {
            observers.clear();
        }
    }
    
    private void notifyChanged(String msisdn, List achievements) {
        // Callbacks run on the syncing thread while the observers lock is held. Other threads
        // cannot register or remove observers until every callback returns.
        synchronized (observers) {
            Iterator it = observers.iterator();
            while(it.hasNext()) {
                AchievementObserver obs = (AchievementObserver)it.next();
                obs.onAchievementsChanged(msisdn, achievements);
            }
        }
    }

    public interface AchievementObserver {
        
        /**
         * Callback when achievement data changes. These are data received from the server
         */
        public void onAchievementsChanged(String msisdn, List<Achievement> achievements);

    }

}
