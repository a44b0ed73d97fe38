package com.fennenex.browser.favicon;

import android.content.Context;
import android.graphics.Bitmap;

import com.fennenex.browser.bookmarks.bookmark.Bookmark;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.quickstartentry.QuickStartEntry;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.utils.BitmapUtils;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;
import com.fennenex.browser.utils.ThreadUtils.ReceiveListener;
import com.fennenex.browser.utils.URLUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

// Manager class to access favicon related data
public class IconManager {

	/**
	 * Ninety days times ONE_DAY is 7,776,000,000 ms, which is beyond int range. ONE_DAY is a long
	 * so the product stays a long.
	 */
	private static final int DAYS_OUTDATED_FAVICON = 90;
	/**
	 * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86,400,000.
	 */
	private static final long ONE_DAY = 86400000;

	private static IconManager manager;
	private static String TAG = IconManager.class.getSimpleName();
	FaviconDbHelper faviconDbHelper;
	ExecutorService threadPool;
	Context context;

	/**
	 * Lazy singleton with no locking. It keeps the first Context it is given, and later callers'
	 * contexts are ignored.
	 */
	public static IconManager getInstance(Context context) {
		if (manager == null) {
			manager = new IconManager(context);
		}
		return manager;
	}

	private IconManager(Context context) {
		faviconDbHelper = new FaviconDbHelper(context);
		threadPool = NtentThreadPool.getInstance();
		this.context = context;

	}

	/**
	 * Pull out all favicon from DB
	 * 
	 * @param listener
	 *            pre-named to meets the onReceive()
	 * */
	public void getAllFavicons(final ReceiveListener listener) {
		// Runs on the shared pool, so the listener is never called on the caller's thread before
		// this method returns.
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				ThreadUtils.getWrapperListener(listener).onReceive(
						faviconDbHelper.getAllFavicons());
			}
		});
	}

	/**
	 * Pull out all large favicon from DB
	 * 
	 * @param urls
	 *            all url strings
	 * @param listener
	 *            pre-named to meets the onReceive()
	 * */
	public void getLargeFavicons(final String[] urls,
			final ReceiveListener listener) {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				ThreadUtils.getWrapperListener(listener).onReceive(
						faviconDbHelper.getLargeFavicons(urls));
			}
		});
	}

	/**
	 * Delete all high resolution favicons, only leave the low resolution
	 * versions in DB.
	 * */
	public void deleteLargeFavicons() {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				faviconDbHelper.removeAllLargeFavicons();
			}
		});
	}

	/**
	 * Pull out low resolution favicon from DB
	 * 
	 * @param url
	 *            the url string to search
	 * */
	public Favicon getFavicon(final String url) {
		// Runs synchronously on the calling thread. Icons are keyed by host name, so every page of
		// one host shares one icon.
		String hostName = URLUtils.getHostName(url);
		return faviconDbHelper.getFavicon(hostName);
	}

	/**
	 * Pull out high resolution favicon from DB
	 * 
	 * @param url
	 *            the url string to search
	 * */
	public FaviconLarge getLargeFavicon(final String url) {
		String hostName = URLUtils.getHostName(url);
		return faviconDbHelper.getLargeFavicon(hostName);
	}

	/**
	 * Store the favicon of a page to DB
	 * 
	 * @param url
	 * @param favicon
	 *            indicate to storage low resolution
	 * */
	public void saveFavicon(final String url, final Bitmap favicon) {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				String hostName = URLUtils.getHostName(url);

				// The save time is stored with the icon. deleteOutDatedFavicons measures its
				// cutoff on the same millisecond clock.
				faviconDbHelper.replaceFavicon(hostName,
						BitmapUtils.bitmapToByteArray(favicon),
						System.currentTimeMillis());
			}
		});
	}

	public void saveFavicon(final String url, final byte[] faviconArray) {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				String hostName = URLUtils.getHostName(url);
				faviconDbHelper.replaceFavicon(hostName, faviconArray,
						System.currentTimeMillis());

			}
		});
	}

	/**
	 * Store the high resolution favicon of a page to DB
	 * 
	 * @param url
	 * @param favicon
	 *            indicate to storage high resolution
	 * @param shouldReqeust
	 *            if can request high resolution version
	 * @param shouldStore
	 *            if can store to DB
	 * */
	public void saveLargeFavicon(final String url, final Bitmap favicon,
			final boolean shouldReqeust, final boolean shouldStore) {
		// Unlike saveFavicon, this encodes the bitmap and writes to the DB on the calling thread.
		String hostName = URLUtils.getHostName(url);
		byte[] faviconBytes = BitmapUtils.bitmapToByteArray(favicon);
		faviconDbHelper.replaceLargeFaviconIcon(hostName, faviconBytes,
				shouldReqeust, shouldStore);
	}

	/**
	 * Delete favicons which are out-of-date
	 * */
	public void deleteOutDatedFavicons() {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				// Cutoff is now minus 90 days, i.e. now - 7,776,000,000 ms.
				long olderThan = System.currentTimeMillis()
						- (ONE_DAY * DAYS_OUTDATED_FAVICON);
				faviconDbHelper.removeOldFavicons(olderThan);
			}
		});
	}

	/**
	 * Delete favicons of which associated bookmark or quick-start entry can't
	 * be found anymore
	 * */
	public void deleteFaviconsForSearchHistory() {
		threadPool.execute(new Runnable() {

			@Override
			public void run() {
				// Collect the host names of all bookmarks and quick-start entries
				BookmarkManager.getInstance(context).getAllBookmarks(
						new ReceiveListener() {

							@Override
							public void onReceive(Object o) {
								// Bridges the untyped callback to the typed overload. The
								// unchecked cast assumes the manager always delivers an ArrayList
								// of Bookmark.
								onReceive((ArrayList<Bookmark>) o);
							}

							public void onReceive(
									final ArrayList<Bookmark> bookmarks) {
								// Nested so both lists are in hand before removal. Quick-start
								// entries are fetched only after bookmarks arrive.
								QuickStartManager.getInstance(context)
										.getAllEntries(new ReceiveListener() {

											@Override
											public void onReceive(Object o) {
												onReceive((ArrayList<QuickStartEntry>) o);
											}

											public void onReceive(
													final ArrayList<QuickStartEntry> entries) {
												// A Set so hosts shared by several bookmarks or
												// entries appear only once.
												Set<String> allHostNames = new HashSet<String>();
												for (Bookmark bookmark : bookmarks) {
													allHostNames
															.add(URLUtils
																	.getHostName(bookmark
																			.getBookmarkUrl()));
												}
												for (QuickStartEntry entry : entries) {
													allHostNames
															.add(URLUtils
																	.getHostName(entry
																			.getEntryUrl()));
												}
												String[] allHostNamesArr = allHostNames
														.toArray(new String[allHostNames
																.size()]);
												// The array holds hosts that still have a bookmark
												// or quick-start entry. An empty array means none
												// remain.
												faviconDbHelper
														.removeFaviconsForSearchHistory(allHostNamesArr);
											}
										});
							}
						});
			}
		});
	}

}
