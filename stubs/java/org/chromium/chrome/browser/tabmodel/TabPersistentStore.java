/*
 * Stand-in for the browser engine (org.chromium), which is not available: keeps the normal tabs
 * (id, URL, title) and the selected one in a file, and makes them again through the tab creator.
 * Incognito tabs are not kept across runs.
 */
package org.chromium.chrome.browser.tabmodel;

import android.content.Context;
import android.util.Log;

import org.chromium.chrome.browser.TabState;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.tab.Tab;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TabPersistentStore {

    private static final String TAG = "TabPersistentStore";

    public interface TabPersistentStoreObserver {
        void onInitialized(int tabCount);

        void onDetailsRead(int index, int id, String url, boolean isStandardActiveIndex,
                boolean isIncognitoActiveIndex);

        void onStateLoaded(Context context);

        void onMetadataSavedAsynchronously();
    }

    private final TabModelSelector selector;
    private final Context context;
    private final TabCreatorManager tabCreatorManager;
    private final TabPersistentStoreObserver observer;
    private final File stateFile;
    private JSONArray restoredTabs = new JSONArray();
    private int restoredActiveIndex = -1;

    public TabPersistentStore(TabModelSelector selector, int selectorIndex, Context context,
            TabCreatorManager tabCreatorManager, TabPersistentStoreObserver observer) {
        this.selector = selector;
        this.context = context;
        this.tabCreatorManager = tabCreatorManager;
        this.observer = observer;
        this.stateFile = new File(context.getFilesDir(), "tab_state" + selectorIndex);
    }

    /** Thumbnails are not kept with the tabs here. */
    public void setTabContentManager(TabContentManager tabContentManager) {
    }

    /** saveState writes every tab, so nothing is queued. */
    public void addTabToSaveQueue(Tab tab) {
    }

    public void saveState() {
        TabModel model = selector.getModel(false);
        if (model == null) return;
        try {
            JSONArray tabs = new JSONArray();
            int nextId = 0;
            for (int i = 0; i < model.getCount(); i++) {
                Tab tab = model.getTabAt(i);
                tabs.put(new JSONObject().put("id", tab.getId()).put("url", tab.getUrl()).put("title", tab.getTitle()));
                nextId = Math.max(nextId, tab.getId() + 1);
            }
            JSONObject state = new JSONObject().put("nextId", nextId).put("active", model.index()).put("tabs", tabs);
            try (FileOutputStream out = new FileOutputStream(stateFile)) {
                out.write(state.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            Log.e(TAG, "Tab state not saved", e);
        }
    }

    /** Reads the saved tabs; returns the next free tab id, or -1 when there is no saved state. */
    public int loadState() {
        restoredTabs = new JSONArray();
        restoredActiveIndex = -1;
        if (!stateFile.exists()) return -1;
        try (FileInputStream in = new FileInputStream(stateFile)) {
            byte[] data = new byte[(int) stateFile.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            JSONObject state = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
            restoredTabs = state.getJSONArray("tabs");
            restoredActiveIndex = state.getInt("active");
            return state.getInt("nextId");
        } catch (JSONException | IOException e) {
            Log.e(TAG, "Tab state not read", e);
            return -1;
        }
    }

    public int getRestoredTabCount() {
        return restoredTabs.length();
    }

    /**
     * Every saved tab is made here in one synchronous pass, in saved order. The engine's store
     * instead first restores and selects the active tab, then loads the rest one at a time through
     * background tasks.
     */
    public void restoreTabs(boolean setActiveTab) {
        int count = restoredTabs.length();
        for (int i = 0; i < count; i++) {
            JSONObject tab = restoredTabs.optJSONObject(i);
            int id = tab.optInt("id", Tab.INVALID_TAB_ID);
            String url = tab.optString("url");
            observer.onDetailsRead(i, id, url, i == restoredActiveIndex, false);
            tabCreatorManager.getTabCreator(false).createFrozenTab(new TabState(url, tab.optString("title")), id, i);
        }
        if (setActiveTab && restoredActiveIndex >= 0) {
            selector.getModel(false).setIndex(restoredActiveIndex, TabModel.TabSelectionType.FROM_USER);
        }
        restoredTabs = new JSONArray();
        observer.onStateLoaded(context);
        observer.onInitialized(count);
    }

    public void destroy() {
    }
}
