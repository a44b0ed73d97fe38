/*
 * Shows the search history grouped by day, with a date header row before each day's entries. The
 * user can delete one entry or a whole day, clear everything through a dialog, or reopen an entry.
 * updateListView rebuilds the list on each resume and whenever an UpdateSearchHistoryEvent is
 * received; the delete handlers change HistoryManager and then call it again. The adapter, the
 * favicon list and both click handlers index the searchHistoryList field by row position. Choosing
 * an entry posts a LaunchURLEvent on the bus and finishes.
 */
package com.fennenex.browser.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.UpdateSearchHistoryEvent;
import com.fennenex.browser.favicon.Favicon;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.search.history.History;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.ui.adapter.SearchHistoryAdapter;
import com.fennenex.browser.ui.dialog.ClearSearchDialog;
import com.fennenex.browser.utils.DateFormatUtils;
import com.fennenex.browser.utils.URLUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ContentView("ntent_activity_search_history")
public class SearchHistoryActivity extends BaseActivity implements
		EventReceiver {

	@InjectView("searchHistoryListView")
	ListView searchHistoryListView;

	private final long ONE_DAY_IN_MILLISECONDS = TimeUnit.MILLISECONDS.convert(1,
			TimeUnit.DAYS);

	@InjectView("clearDataButton")
	Button clearDataButton;

	/**
	 * Mixed list of String date headers and History entries, in display order; shared by the
	 * builder, the adapter and both click listeners.
	 */
	ArrayList searchHistoryList = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		clearDataButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				showClearSearchDialog();
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();

		updateListView();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	final void showClearSearchDialog() {
		AnalyticsManager.getInstance(getBaseContext()).addEvent(
				Analytics.EVENT_CLEAR_DATA_PRESSED);

		ClearSearchDialog dialogFragment = ClearSearchDialog.newInstance();

		dialogFragment.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * Clearing first matters because createSearchHistoryList appends into this same list rather
	 * than replacing it.
	 */
	@ReceivesEvent(UpdateSearchHistoryEvent.class)
	public void updateListView() {
		if (null != searchHistoryList) {
			searchHistoryList.clear();
		}

		searchHistoryList = createSearchHistoryList();

		// Null means there is no history at all, and the list view is hidden.
		if (null != searchHistoryList) {
			OnClickListener onTrashClick = new OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (Integer) v.getTag();

					// A header row deletes its whole day. The header text has no year, so the day
					// is taken from the entry that always follows its header.
					if (searchHistoryList.get(pos) instanceof String) {

						History firstOfDay = (History) searchHistoryList.get(pos + 1);

						HistoryManager.getInstance(
								SearchHistoryActivity.this)
								.deleteSearchHistoryByDay(firstOfDay.getTimestamp());

					} else {

						History history = (History) searchHistoryList.get(pos);
						HistoryManager.getInstance(SearchHistoryActivity.this)
								.deleteSingleSearchHistory(history);
					}

					AnalyticsManager.getInstance(getBaseContext()).addEvent(
							Analytics.EVENT_SINGLE_HISTORY_REMOVED);

					// Rebuilds the whole list so row positions match the changed history.
					updateListView();
				}
			};

			OnClickListener onChoseClick = new OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (Integer) v.getTag();
					History historyEntry = (History) searchHistoryList.get(pos);

					String urlOrSearchTerm = "";

					// A search is relaunched by its term and a page visit by its URL;
					// UrlManager.searchOrLoadUrl turns either one into what LaunchURLEvent
					// receives.
					if (historyEntry.getSearchTerm().length() > 0) {
						urlOrSearchTerm = historyEntry.getSearchTerm();
					} else {
						urlOrSearchTerm = historyEntry.getGoToUrl();
					}

					OttoBus.getInstance().post(
							new LaunchURLEvent(SearchHistoryActivity.this,
									UrlManager.getInstance(
											SearchHistoryActivity.this)
											.searchOrLoadUrl(urlOrSearchTerm),
									false));

					finish();

				}
			};

			// Parallel to searchHistoryList: null for header rows, and the favicon stored for the
			// entry's host name otherwise.
			List<Favicon> faviconList = new ArrayList<Favicon>();
			for (Object item : searchHistoryList) {
				if (item instanceof String) {
					faviconList.add(null);
				} else {
					// get the host name which will allow us to pass the
					// icon back
					String hostName = URLUtils.getHostName(((History) item)
							.getGoToUrl());

					faviconList.add(IconManager.getInstance(this).getFavicon(
							hostName));
				}
			}
			SearchHistoryAdapter adapter = new SearchHistoryAdapter(this,
					faviconList, searchHistoryList, onTrashClick, onChoseClick);

			searchHistoryListView.setAdapter(adapter);
			searchHistoryListView.setVisibility(View.VISIBLE);

		} else {
			searchHistoryListView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns null when HistoryManager has no first entry; otherwise returns the rebuilt field
	 * itself.
	 */
	private ArrayList createSearchHistoryList() {
		ArrayList searchHistoryList = new ArrayList();

		Calendar calendar = Calendar.getInstance();

		if (HistoryManager.getInstance(this).getFirstSearchHistory() == null) {
			searchHistoryList = null;
		} else {
			// The field is null after a run that found no history, so it is recreated before being
			// appended to.
			if (this.searchHistoryList == null) {
				this.searchHistoryList = new ArrayList();
			}
			long unixTimeStamp = HistoryManager.getInstance(this)
					.getFirstSearchHistory().getTimestamp();
			// Walks forward one day per pass from the first entry's timestamp while
			// isRecentSearchHistory holds.
			while (HistoryManager.getInstance(this).isRecentSearchHistory(
					unixTimeStamp)) {
				searchHistoryList.clear();
				searchHistoryList = HistoryManager.getInstance(this)
						.getSearchHistoryByDay(unixTimeStamp);

				// Each non-empty day is placed at the top, with its header at index 0 and its
				// entries from index 1. Day A [a1, a2] followed by day B [b1] gives [B, b1, A, a1,
				// a2], so later days show first. Empty days get no header.
				if (searchHistoryList.size() > 0) {
					calendar.setTimeInMillis(unixTimeStamp);
					this.searchHistoryList.add(0, DateFormatUtils
							.formatSearchHistoryDate(calendar));
					this.searchHistoryList.addAll(1, searchHistoryList);
				}

				unixTimeStamp += ONE_DAY_IN_MILLISECONDS;
			}

			searchHistoryList = this.searchHistoryList;
		}

		return searchHistoryList;
	}

	/**
	 * Registration to the bus needs no extra setup here.
	 */
	public void onRegisteredToBus(int id) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
