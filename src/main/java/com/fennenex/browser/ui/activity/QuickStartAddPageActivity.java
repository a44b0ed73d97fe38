/*
 * Lets the user type a URL and title, or pick them from recent search history, and save them as a
 * quick-start entry with a favicon. On resume, the URL and title that onStop kept in the intent
 * extras are read back. Up to three days of search history are then gathered on a pool thread,
 * sorted, and handed to updateViews, which builds the adapters on the UI thread. The composite
 * adapter holds the editable URL and title. Its text callbacks and history-row clicks both call
 * updateButtonState, which enables Save only when both values are non-empty. Save writes the entry
 * and favicon, shows a toast and finishes.
 */
package com.fennenex.browser.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.favicon.Favicon;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectFragment;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.history.History;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.ui.adapter.ArrayListAdapter;
import com.fennenex.browser.ui.adapter.QuickStartCompositeAdapter;
import com.fennenex.browser.ui.adapter.QuickStartCompositeAdapter.TextUpdateListener;
import com.fennenex.browser.ui.adapter.SearchHistoryAdapter;
import com.fennenex.browser.ui.fragment.TwoButtonFragment;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;
import com.fennenex.browser.utils.URLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 'Add Page' activity for QuickStart List
 */
@ContentView("ntent_activity_add_quick_start_page")
public class QuickStartAddPageActivity extends BaseActivity {

	/**
	 * setThreeButtonFragment uses this right after super.onCreate, so it must already be injected
	 * by then.
	 */
	@InjectFragment("bookmarkBottomBar")
	TwoButtonFragment twoButtonFragment;

	@InjectView("quickStartAddPageListView")
	ListView quickStartAddPageListView;

	/**
	 * Favicon bytes saved with the entry. Set from saved state or from a picked history row; left
	 * unchanged when the picked URL has no stored favicon.
	 */
	byte[] faviconArray = null;
	/**
	 * Starting URL and title for the adapter. Restored from saved state or intent extras, and
	 * overwritten when a history row is picked.
	 */
	String url = null;
	String title = null;

	/**
	 * Intent extra keys that onStop writes and onResume reads, so the typed URL and title survive
	 * a stop and resume.
	 */
	private final String EXTRA_URL = "extra_url";
	private final String EXTRA_URL_TITLE = "extra_url_title";
	/**
	 * Bundle keys read by handleIntentExtras.
	 */
	public static final String KEY_URL = "quickStartAddPage_keyUrl";
	public static final String KEY_FAVICON = "quickStartAddPage_keyFavicon";
	public static final String KEY_TITLE = "quickStartAddPage_keyTitle";

	/**
	 * Caps the history scan at three days: from the first entry's timestamp T, at most days T, T+1
	 * day and T+2 days are read.
	 */
	private final int MAX_NUM_OF_DAYS = 3;

	/**
	 * Null until updateViews runs on the UI thread, so the Save and button-state code check it
	 * first.
	 */
	QuickStartCompositeAdapter mAdapter = null;

	/**
	 * Equals 86,400,000 ms; added to the timestamp to step forward one day at a time.
	 */
	final long ONE_DAY_IN_MILLISECONDS = TimeUnit.MILLISECONDS.convert(1,
			TimeUnit.DAYS);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setThreeButtonFragment();
	}

	@Override
	protected void handleIntentExtras(Bundle savedInstanceState) {
		super.handleSavedInstanceState(savedInstanceState);

		// Favicon and title are read only when the URL key is present; otherwise all three fields
		// keep their earlier values.
		if (savedInstanceState.containsKey(KEY_URL)) {
			url = savedInstanceState.getString(KEY_URL);

			faviconArray = savedInstanceState.getByteArray(KEY_FAVICON);

			title = savedInstanceState.getString(KEY_TITLE);
		}

	}

	/**
	 * Labels the buttons Cancel and Save and attaches their listeners: Cancel logs an event and
	 * finishes, Save acts only when a non-empty URL and title are present.
	 */
	private void setThreeButtonFragment() {

		twoButtonFragment.setButtonNames(getString(R.string.ntent_cancel),
				getString(R.string.ntent_save));
		OnClickListener goBack = new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsManager.getInstance(getBaseContext()).addEvent(
						Analytics.EVENT_ADD_URL_CANCEL_PRESSED);
				finish();

			}
		};
		OnClickListener saveUrl = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no adapter yet, or an empty URL or title, the tap does nothing and the
				// activity stays open.
				if (mAdapter != null) {
					String url = mAdapter.getUrl();
					String title = mAdapter.getUrlTitle();
					if (url != null && title != null && url.length() > 0
							&& title.length() > 0) {
						String toastText;
						boolean success = QuickStartManager.getInstance(
								QuickStartAddPageActivity.this).saveEntry(
								mAdapter.getUrl(), mAdapter.getUrlTitle(),
								faviconArray);

						// Runs whether or not the quick-start save succeeded; only the analytics
						// event and the toast text depend on success.
						IconManager.getInstance(QuickStartAddPageActivity.this)
								.saveFavicon(mAdapter.getUrl(), faviconArray);

						if (success) {
							AnalyticsManager.getInstance(getBaseContext())
									.addEventStartRequest(
											Analytics.EVENT_ADD_URL_SAVE_PRESSED);
							toastText = getResources().getText(
									R.string.ntent_quick_start_add_page).toString();
						} else {
							toastText = getResources().getText(
									R.string.ntent_quick_start_add_page_error).toString();
						}
						Toast.makeText(QuickStartAddPageActivity.this,
								toastText, Toast.LENGTH_LONG).show();
						// Finishes after either outcome, so a failed save is reported only by the
						// toast.
						finish();

					}
				}

			}
		};

		twoButtonFragment.setClickListeners(goBack, saveUrl);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mAdapter != null) {
			// Keeps what the user typed in the intent so onResume can put it back into the rebuilt
			// adapter.
			getIntent().putExtra(EXTRA_URL, mAdapter.getUrl());
			getIntent().putExtra(EXTRA_URL_TITLE, mAdapter.getUrlTitle());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Extras replace the fields only for keys that are present; a null extras bundle leaves
		// the fields as they were.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(EXTRA_URL)) {
				url = getIntent().getExtras().getString(EXTRA_URL);
			}
			if (getIntent().getExtras().containsKey(EXTRA_URL_TITLE)) {
				title = getIntent().getExtras().getString(EXTRA_URL_TITLE);
			}
		}

		// Rebuilds the history list and both adapters on every resume.
		createSearchHistoryList();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Allows general view creation which depends on the search history
	 */
	final void updateViews(final ArrayList searchHistoryList) {
		// Can be called from the pool thread in createSearchHistoryList, so all view work is
		// posted to the UI thread.
		ThreadUtils.runOnUiThread(new Runnable() {

			public void run() {

				OnClickListener onChoseClick = new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row's tag holds its index into searchHistoryList, the same list
						// given to the adapter.
						int pos = (Integer) v.getTag();

						History searchHistoryEntry = (History) searchHistoryList
								.get(pos);

						url = searchHistoryEntry.getGoToUrl();

						// take the stored favicon for the url, if any
						Favicon createdFavicon = IconManager.getInstance(
								QuickStartAddPageActivity.this).getFavicon(url);
						// The favicon is looked up by the full URL here, while the row icons below
						// are looked up by host name.
						if (createdFavicon != null
								&& createdFavicon.getFaviconByteArray() != null) {
							faviconArray = IconManager.getInstance(
									QuickStartAddPageActivity.this)
									.getFavicon(url).getFaviconByteArray();
						}

						// set name
						if (searchHistoryEntry.getSearchTerm().length() > 0) {
							title = searchHistoryEntry.getSearchTerm();
						} else {
							title = searchHistoryEntry.getTitle();
						}

						// Pushes the chosen values into the adapter and redraws the list so the
						// fields show them.
						if (mAdapter != null) {
							mAdapter.setUrl(url);
							mAdapter.setUrlTitle(title);
							mAdapter.notifyDataSetChanged();
						}

						AnalyticsManager.getInstance(getBaseContext())
								.addEvent(
										Analytics.EVENT_CHOOSE_HISTORY_PRESSED);

						updateButtonState();
					}
				};

				// One favicon slot per list item, in the same order, with null for String items,
				// so the adapter can index both lists by the same position.
				List<Favicon> faviconList = new ArrayList<Favicon>();
				for (Object item : searchHistoryList) {
					if (item instanceof String) {
						faviconList.add(null);
					} else {
						// get the host name which will allow us to pass the
						// icon back
						String hostName = URLUtils
								.getHostName(((History) item).getGoToUrl());

						faviconList.add(IconManager.getInstance(
								QuickStartAddPageActivity.this).getFavicon(
								hostName));
					}
				}
				SearchHistoryAdapter adapter = new SearchHistoryAdapter(
						QuickStartAddPageActivity.this, faviconList,
						searchHistoryList, null, onChoseClick);

				// Wraps the history adapter. Its listener re-checks the Save button whenever the
				// URL or title text changes, and hides the keyboard on request.
				mAdapter = new QuickStartCompositeAdapter(
						QuickStartAddPageActivity.this,
						new ArrayListAdapter[] { adapter },
						new TextUpdateListener() {
							@Override
							public void onUrlUpdate(String url) {
								updateButtonState();
							}

							@Override
							public void onUrlTitleUpdate(String urlTitle) {
								updateButtonState();
							}

							@Override
							public void setIsUrlHintTextShowing(boolean isHintShowing) {
							}

							@Override
							public void hideKeyboard() {
								((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
										quickStartAddPageListView.getWindowToken(), 0);
							}
						});
				// Seeds the adapter with the restored URL and title before it is attached to the
				// list.
				mAdapter.setUrlTitle(title);
				mAdapter.setUrl(url);
				quickStartAddPageListView.setAdapter(mAdapter);
				quickStartAddPageListView.setFocusableInTouchMode(false);
				quickStartAddPageListView.setFocusable(false);

				updateButtonState();
			}
		});

	}

	/**
	 * Updates the buttons to reflect the click access
	 */
	final void updateButtonState() {
		// Enabled only when both URL and title are non-null and non-empty, the same test the Save
		// listener applies.
		if (mAdapter != null && mAdapter.getUrl() != null
				&& mAdapter.getUrlTitle() != null
				&& mAdapter.getUrl().length() != 0
				&& mAdapter.getUrlTitle().length() != 0) {
			// enable save button
			twoButtonFragment.setEnabledTextColor(true, true);
		} else {
			// disable save button
			twoButtonFragment.setDisabledTextColor(false, true);
		}
	}

	private void createSearchHistoryList() {
		// Final so the pool-thread Runnable can fill it. When there is no history, the empty list
		// goes straight to updateViews on the calling thread.
		final ArrayList searchHistoryList = new ArrayList();

		if (HistoryManager.getInstance(this).getFirstSearchHistory() == null) {
			updateViews(searchHistoryList);
		} else {
			searchHistoryList.clear();

			// run everything on a background thread
			NtentThreadPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {

					// Steps forward one day at a time from the first entry's timestamp, stopping
					// when isRecentSearchHistory is false or three days have been read.
					long unixTimeStamp = HistoryManager.getInstance(
							QuickStartAddPageActivity.this)
							.getFirstSearchHistory().getTimestamp();
					int dayCounter = 0;
					while (HistoryManager.getInstance(
							QuickStartAddPageActivity.this)
							.isRecentSearchHistory(unixTimeStamp)
							&& dayCounter < MAX_NUM_OF_DAYS) {
						ArrayList<History> historyByDay = HistoryManager
								.getInstance(QuickStartAddPageActivity.this)
								.getSearchHistoryByDay(unixTimeStamp);

						searchHistoryList.addAll(historyByDay);

						unixTimeStamp += ONE_DAY_IN_MILLISECONDS;
						dayCounter++;
					}
					// Copies the entries into a fresh list and sorts it with
					// HistoryManager.sortHistory, then puts the sorted order back into the same
					// list object before building the views.
					List sortedHistoryList = new ArrayList();
					for (Object o : searchHistoryList) {
						sortedHistoryList.add(o);
					}
					HistoryManager.getInstance(
							QuickStartAddPageActivity.this).sortHistory(
							sortedHistoryList);
					searchHistoryList.clear();
					searchHistoryList.addAll(sortedHistoryList);
					updateViews(searchHistoryList);
				}
			});
		}
	}

}
