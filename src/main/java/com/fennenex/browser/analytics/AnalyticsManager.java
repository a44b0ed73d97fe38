package com.fennenex.browser.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.NtentThreadPool;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;

import java.util.List;
import java.util.UUID;

/**
 * Singleton over AnalyticsDbHelper. Events and tab-mode rows are written on NtentThreadPool
 * (the AnalyticsManager$Store* and $DeleteEvents tasks); AnalyticsService reads, sends and clears
 * them on its own pool thread.
 */
public class AnalyticsManager {
    /**
     * Holds the user id. Changing the file name or the key gives the install a new id.
     */
    private static final String SHARED_PREFERENCES_FILENAME = "analyticsSharedPreferences";
    private static final String KEY_UID = "keyUid";

    private static AnalyticsManager manager;

    /**
     * Package-private because the AnalyticsManager$Store* and $DeleteEvents tasks read them.
     */
    Context mContext;
    AnalyticsDbHelper db;
    int mCurrentTabMode = TabModeState.TAB_MODE_NORMAL;
    boolean mMainActivityResume = false;

    private String mUid;
    private String mSessionId;
    private TabModelSelector mTabModelSelector;
    private int mStartedActivities = 0;

    private AnalyticsManager(Context context) {
        mContext = context.getApplicationContext();
        db = new AnalyticsDbHelper(mContext);

        // The user id is made once per install and kept. The session id is new in every process
        // and again whenever the app comes back after more than SESSION_TIMEOUT_MS away.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCES_FILENAME, Context.MODE_PRIVATE);
        mUid = sharedPreferences.getString(KEY_UID, null);
        if (mUid == null) {
            mUid = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(KEY_UID, mUid).apply();
        }
        mSessionId = UUID.randomUUID().toString();
    }

    /**
     * Only the first call's context is used, through its application context.
     */
    public static AnalyticsManager getInstance(Context context) {
        if (manager == null) {
            manager = new AnalyticsManager(context);
        }
        return manager;
    }

    public String getUid() {
        return mUid;
    }

    public synchronized String getSessionId() {
        return mSessionId;
    }

    /*
    Events: all three store the event with the current time on the pool. The properties are read
    when the runnable runs, not when it is queued.
     */

    public void addEvent(AnalyticsConstants.AnalyticsInfo event) {
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreEvent(this, System.currentTimeMillis(), event));
    }

    /**
     * Stores the event and then has AnalyticsService send everything stored.
     */
    public void addEventStartRequest(AnalyticsConstants.AnalyticsInfo event) {
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreEventAndSend(this, System.currentTimeMillis(), event));
    }

    /**
     * Stores the event and then empties the value properties of an Analytics constant.
     */
    public void addEventAndClear(AnalyticsConstants.AnalyticsInfo event) {
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreEventAndClear(this, System.currentTimeMillis(), event));
    }

    /*
    Reads and clears for AnalyticsService
     */

    public boolean hasEventsToSend() {
        return !db.isAnalyticsTableEmpty();
    }

    public List getAllEventsFromDb() {
        return db.getAllAnalyticsEvents();
    }

    /**
     * Clears the analytics and tab-mode tables on the pool.
     */
    public void deleteAllEvents() {
        NtentThreadPool.getInstance().execute(new AnalyticsManager$DeleteEvents(this));
    }

    /**
     * Writes a tab-mode row with the browser screen's current state, so the time counted for the
     * next send starts from here.
     */
    public void addCurrentMainActivityState() {
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreTabMode(this));
    }

    /**
     * Runs on AnalyticsService's thread before it checks for events. Stores, synchronously, the
     * events measured since the last send: time spent in each tab mode with the current tab count,
     * bytes used by the app, and foreground time of the session. Each is stored only when it is
     * not zero.
     */
    public void updateMiscEvents() {
        long time = System.currentTimeMillis();
        addTabModeEvents(time);
        addDataUsedEvent(time);
        addForegroundTimeEvent(time);
    }

    /*
    Browser screen and tabs
     */

    public void setTabModelSelector(TabModelSelector tabModelSelector) {
        mTabModelSelector = tabModelSelector;
    }

    /**
     * A null tab leaves the mode unchanged.
     */
    public void setTab(Tab tab) {
        if (tab != null) {
            mCurrentTabMode = tab.isIncognito() ? TabModeState.TAB_MODE_INCOGNITO : TabModeState.TAB_MODE_NORMAL;
        }
    }

    public void onNtentBrowserActivityResume() {
        mMainActivityResume = true;
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreResumedTabMode(this));
    }

    public void onNtentBrowserActivityPause() {
        mMainActivityResume = false;
        NtentThreadPool.getInstance().execute(new AnalyticsManager$StoreTabMode(this));
    }

    /*
    App foreground time and session. Activities start before the one they replace stops, so the
    app is in the foreground while the count of started activities is above zero.
     */

    public synchronized void onActivityStart(Activity activity) {
        mStartedActivities++;
        if (mStartedActivities == 1) {
            long time = System.currentTimeMillis();
            SettingsManager settingsManager = SettingsManager.getInstance();
            if (!settingsManager.readBoolean(SettingDefinition.IS_APP_RESUMED)
                    && time - settingsManager.readLong(SettingDefinition.IS_APP_RESUMED_TIME) > AnalyticsService.SESSION_TIMEOUT_MS) {
                mSessionId = UUID.randomUUID().toString();
            }
            settingsManager.getSetting(SettingDefinition.IS_APP_RESUMED).set(true);
            settingsManager.getSetting(SettingDefinition.IS_APP_RESUMED_TIME).set(time);
            settingsManager.getSetting(SettingDefinition.ACTIVITY_FOREGROUND_TIME).set(time);
        }
    }

    public synchronized void onActivityStop() {
        if (mStartedActivities == 0) {
            return;
        }
        mStartedActivities--;
        if (mStartedActivities == 0) {
            long time = System.currentTimeMillis();
            SettingsManager settingsManager = SettingsManager.getInstance();
            long foregroundTime = settingsManager.readLong(SettingDefinition.APP_FOREGROUND_TIME)
                    + time - settingsManager.readLong(SettingDefinition.ACTIVITY_FOREGROUND_TIME);
            settingsManager.getSetting(SettingDefinition.APP_FOREGROUND_TIME).set(foregroundTime);
            settingsManager.getSetting(SettingDefinition.IS_APP_RESUMED).set(false);
            settingsManager.getSetting(SettingDefinition.IS_APP_RESUMED_TIME).set(time);
        }
    }

    /*
    Misc events
     */

    /**
     * A resume row counts from its timestamp until the next row, or until now for the last row.
     * Timestamps are elapsedRealtime, which restarts at boot, so a span that runs backwards is
     * dropped.
     */
    private void addTabModeEvents(long time) {
        if (db.isTabModeTableEmpty()) {
            return;
        }
        List states = db.getAllTabModeStates();
        long now = SystemClock.elapsedRealtime();
        long incognito = 0;
        long normal = 0;
        for (int i = 0; i < states.size(); i++) {
            TabModeState state = (TabModeState) states.get(i);
            if (!state.isResume()) {
                continue;
            }
            long end = i + 1 < states.size() ? ((TabModeState) states.get(i + 1)).getTimeStamp() : now;
            if (end > state.getTimeStamp()) {
                if (state.getTabMode() == TabModeState.TAB_MODE_INCOGNITO) {
                    incognito += end - state.getTimeStamp();
                } else {
                    normal += end - state.getTimeStamp();
                }
            }
        }
        if (incognito + normal > 0) {
            addMiscEvent(time, AnalyticsConstants.Analytics.EVENT_TIME_SPENT_IN_TAB_MODE,
                    String.valueOf(incognito), String.valueOf(normal));
            if (mTabModelSelector != null) {
                addMiscEvent(time, AnalyticsConstants.Analytics.EVENT_CURRENT_TAB_COUNT,
                        String.valueOf(mTabModelSelector.getTotalTabCount()));
            }
        }
    }

    /**
     * The data table keeps one row: the app's byte count and the elapsedRealtime it was read at.
     * The counters restart at boot, so when the row is from an earlier boot the whole count is
     * new.
     */
    private void addDataUsedEvent(long time) {
        long received = TrafficStats.getUidRxBytes(Process.myUid());
        long sent = TrafficStats.getUidTxBytes(Process.myUid());
        if (received == TrafficStats.UNSUPPORTED || sent == TrafficStats.UNSUPPORTED) {
            return;
        }
        long total = received + sent;
        long uptime = SystemClock.elapsedRealtime();
        long used = total;
        if (!db.isDataTableEmpty()) {
            List records = db.getAllDataUsedRecords();
            DataUsed last = (DataUsed) records.get(records.size() - 1);
            if (uptime >= last.getUptime() && total >= last.getDataUsed()) {
                used = total - last.getDataUsed();
            }
        }
        db.deleteAllDataEvents();
        db.addToDataUsedTable(uptime, total);
        if (used > 0) {
            addMiscEvent(time, AnalyticsConstants.Analytics.EVENT_DATA_USED, String.valueOf(used));
        }
    }

    /**
     * Sends the foreground time gathered since the last send, with the current session id, and
     * starts gathering again from now.
     */
    private void addForegroundTimeEvent(long time) {
        long foregroundTime;
        String sessionId;
        synchronized (this) {
            SettingsManager settingsManager = SettingsManager.getInstance();
            foregroundTime = settingsManager.readLong(SettingDefinition.APP_FOREGROUND_TIME);
            if (mStartedActivities > 0) {
                foregroundTime += time - settingsManager.readLong(SettingDefinition.ACTIVITY_FOREGROUND_TIME);
                settingsManager.getSetting(SettingDefinition.ACTIVITY_FOREGROUND_TIME).set(time);
            }
            settingsManager.getSetting(SettingDefinition.APP_FOREGROUND_TIME).set(0L);
            sessionId = mSessionId;
        }
        if (foregroundTime > 0) {
            addMiscEvent(time, AnalyticsConstants.Analytics.EVENT_SESSION_APP_FOREGROUND_TIME,
                    sessionId, String.valueOf(foregroundTime));
        }
    }

    /**
     * Stores the event on the calling thread, so AnalyticsService finds it right after.
     */
    private void addMiscEvent(long time, AnalyticsConstants.Analytics event, String... values) {
        event.addProperty(values);
        db.addToAnalyticsTable(time, event.getKey(), event.getGroup(), event.getProperties());
        event.clearValueProperties();
    }
}
