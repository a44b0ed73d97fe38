package com.fennenex.browser.quickstartentry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.utils.FileUtils;
import com.fennenex.browser.utils.LocaleUtils;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager to handle operations of view
 * 
 */
public class QuickStartManager {
	/**
	 * Singleton; the constructor rebuilds the static rows once for each new instance.
	 */
	QuickStartDbHelper quickStartDbHelper = null;
	private JSONObject quickStartObject;

	private static QuickStartManager manager;
	private static Context context;
	private List<QuickStartManager$QuickStartObserver> observers = new LinkedList<QuickStartManager$QuickStartObserver>();

	private QuickStartManager(Context context) {
		// Static rows are recreated with fresh ids before the locale check runs. No observer can
		// be registered yet, so the notifications sent from the constructor reach nobody.
		quickStartDbHelper = new QuickStartDbHelper(context);
		addStaticEntries();
		checkStaticEntries();
	}

	public static QuickStartManager getInstance(Context context) {
		if (manager == null) {
			// Only the first caller's context is kept; later context arguments are ignored.
			QuickStartManager.context = context;
			manager = new QuickStartManager(context);
		}
		return manager;
	}

	public void checkStaticEntries() {
		if (LocaleUtils.checkLocale(context)) {
			updateStaticEntries();
		}
	}

	/**
	 * Update Db Entries with current language
	 */
	private void updateStaticEntries() {
		List<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
		for (QuickStartJsonEntry entry : getQuickStartEntries()) {
			QuickStartEntry newEntry = quickStartDbHelper.updateStaticEntry(entry.getUrl(), entry.getTitle(), entry
					.getStaticName());
			if (newEntry != null) {
				entries.add(newEntry);
			}
		}
		// The same list is passed as both added and removed. notifyObservers reports removals
		// first, so each observer drops the rows and then adds them back with their new text.
		notifyObservers(entries, entries);
	}

	/**
	 * Add static entries to db
	 */
	private void addStaticEntries() {
		// Static rows are deleted first so that the renumbering sees only user rows. User rows
		// then start at N, the static count, while static rows take 0 to N-1. Example: 3 static
		// and 2 user rows give user orders 3 and 4, and static orders 0, 1, 2.
		quickStartDbHelper.deleteAllStaticEntries();
		int firstNoneStaticEntry = getQuickStartEntries().size();
		quickStartDbHelper.resetUserQuickstartEntries(firstNoneStaticEntry);
		int displayOrder = 0;
		List<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
		for (QuickStartJsonEntry entry : getQuickStartEntries()) {
			quickStartDbHelper.addEntry(entry.getUrl(), entry.getTitle(), entry.getStaticName(), false, displayOrder);
			displayOrder++;
			entries.add(getUrlEntryFromDb(entry.getUrl()));
		}
		notifyObservers(entries, null);
	}

	/**
	 * Resolve resource file for entry name and return a bitmap
	 * 
	 * @param staticName
	 * @return bitmap for static entries icon
	 */
	public Bitmap getStaticEntryBitmap(String staticName) {
		Bitmap staticBitmap = null;
		for (QuickStartJsonEntry entry : getQuickStartEntries()) {
			// Returns null if no JSON entry has this static name.
			if (entry.getStaticName().equals(staticName)) {
				staticBitmap = BitmapFactory.decodeResource(context.getResources(), entry.getIconDrawable());
				return staticBitmap;
			}
		}
		return staticBitmap;
	}

	/**
	 * parse quickstart entries json
	 * 
	 * @return quick start entries json object
	 * @throws IOException
	 * @throws JSONException
	 */
	private JSONObject parseQuickstartEntries() throws IOException, JSONException {
		// The JSON file is read once per instance, but every getQuickStartEntries call still
		// builds new entries and resolves their resources again.
		if (quickStartObject != null) {
			return quickStartObject;
		}
		quickStartObject = FileUtils.parseJsonFile(context, R.raw.quickstartentries);
		return quickStartObject;
	}

	/**
	 * Get list of quickstart entries
	 * 
	 * @return list of entries
	 */
	private List<QuickStartJsonEntry> getQuickStartEntries() {
		List<QuickStartJsonEntry> quickstartEntries = new ArrayList<QuickStartJsonEntry>();
		try {
			JSONObject quickstartEntry = parseQuickstartEntries();
			// On IO or JSON failure, the entries parsed so far are returned, possibly none.
			JSONArray resultQuickstartArray = quickstartEntry.getJSONArray("quickstart_entries");
			for (int i = 0; i < resultQuickstartArray.length(); i++) {
				JSONObject jsonQuickStartEntry = resultQuickstartArray.getJSONObject(i);
				QuickStartJsonEntry quickStartEntry = new QuickStartJsonEntry(context, jsonQuickStartEntry);
				quickstartEntries.add(quickStartEntry);
			}
		} catch (IOException exception) {
			exception.printStackTrace();
		} catch (JSONException exception) {
			exception.printStackTrace();
		}

		return quickstartEntries;
	}

	/**
	 * Get entry from db queried by url
	 * 
	 * @param url
	 *            of entry
	 * @return quickstartEntry
	 */
	public QuickStartEntry getUrlEntryFromDb(String url) {
		return quickStartDbHelper.getEntryFromUrl(url);
	}

	/**
	 * Get entry from db queried by title
	 * 
	 * @param title
	 *            of entry
	 * @return quickstartEntry
	 */
	public QuickStartEntry getNameEntryFromDb(String title) {
		return quickStartDbHelper.getEntryFromName(title);
	}

	/**
	 * Get entry from db queried by database id
	 * 
	 * @param id
	 *            of entry
	 * @return quickstartEntry
	 */
	public QuickStartEntry getEntryFromDb(long id) {
		return quickStartDbHelper.getEntryFromId(id);
	}

	/**
	 * Save entry to db
	 * 
	 * @param url
	 * @param name
	 * @param bitmapData
	 * @return true if succeeded
	 */
	public boolean saveEntry(String url, String name, byte[] bitmapData) {
		// Check url in the database of current quick start entries
		QuickStartEntry entry = getUrlEntryFromDb(url);

		// Check name in the database of current quick start entries
		QuickStartEntry entryName = getNameEntryFromDb(name);

		// Nothing is added if the url or the name already exists, static rows included.
		if ((entry == null) && (entryName == null)) {
			// Add the entry to data base
			quickStartDbHelper.addEntry(url, name, null, true);
			QuickStartEntry quickStartEntry = getUrlEntryFromDb(url);
			if (quickStartEntry != null) {
				List<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
				entries.add(quickStartEntry);
				notifyObservers(entries, null);
				return true;
			}
		}
		return false;
	}

	/**
	 * Update entries with given list
	 * 
	 * @param entries
	 */
	public void updateEntries(final List<QuickStartEntry> entries) {
		// The write runs on the pool, and this method returns before it finishes. The list must
		// not change meanwhile.
		NtentThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				quickStartDbHelper.updateEntries(entries);
			}
		});
	}

	/**
	 * Remove entry from db
	 * 
	 * @param quickStartEntry
	 */
	public void removeEntry(QuickStartEntry quickStartEntry) {
		AnalyticsManager.getInstance(context).addEvent(AnalyticsConstants.Analytics.EVENT_DELETE_QUICKSTART_ENTRY);
		List<QuickStartEntry> entries = new ArrayList<QuickStartEntry>();
		entries.add(quickStartEntry);
		quickStartDbHelper.deleteEntry(quickStartEntry);
		// Observers are notified on the caller's thread, right after the delete.
		notifyObservers(null, entries);
	}

	/**
	 * Remove all entries from db
	 */
	public void removeAllEntries() {
		// The listener runs on a pool thread, so the delete and the observer calls happen there.
		// An empty table means nothing is deleted or reported.
		ThreadUtils.ReceiveListener receiveListener = new ThreadUtils.ReceiveListener() {
			@Override
			public void onReceive(Object result) {
				List<QuickStartEntry> entries = (List<QuickStartEntry>) result;
				if (entries != null && !entries.isEmpty()) {
					quickStartDbHelper.deleteAllEntries();
					notifyObservers(null, entries);
				}
			}
		};
		getAllEntries(receiveListener);
	}

	/**
	 * Get quickstart entries from db and run the listener with it
	 * 
	 * @param receiveListener
	 *            to run and receive result
	 */
	public void getAllEntries(final ThreadUtils.ReceiveListener receiveListener) {
		NtentThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				receiveListener.onReceive(quickStartDbHelper.getAllEntries());
			}
		});
	}

	/**
	 * Get entries from db queried by deletable
	 * 
	 * @param deletable
	 *            for deletable entries
	 * @return deletable / undeletable entries
	 */
	public ArrayList<QuickStartEntry> getDeletableEntries(boolean deletable) {
		return quickStartDbHelper.getDeletableEntries(deletable);
	}

	/**
	 * For each observer, removals are reported before additions, and empty or null lists are
	 * skipped.
	 */
	final void notifyObservers(List<QuickStartEntry> addList, List<QuickStartEntry> removeList) {
		List<QuickStartManager$QuickStartObserver> snapshot;
		synchronized (observers) {
			snapshot = new ArrayList<QuickStartManager$QuickStartObserver>(observers);
		}
		for (QuickStartManager$QuickStartObserver observer : snapshot) {
			if (removeList != null && removeList.size() > 0) {
				observer.onItemsRemoved(removeList);
			}
			if (addList != null && addList.size() > 0) {
				observer.onItemsAdded(addList);
			}
		}
	}

	/**
	 * Add observer
	 */
	public void addObserver(QuickStartManager$QuickStartObserver observer) {
		synchronized (observers) {
			observers.add(observer);
		}
	}

	/**
	 * Remove observer
	 */
	public void removeObserver(QuickStartManager$QuickStartObserver observer) {
		synchronized (observers) {
			observers.remove(observer);
		}
	}
}
