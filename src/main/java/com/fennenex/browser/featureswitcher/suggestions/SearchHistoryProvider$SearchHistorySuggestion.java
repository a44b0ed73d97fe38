/*
 * Holds one search-history suggestion: the name used for searching and the text shown. It reports
 * the SEARCH_HISTORY type and a fixed sort value of 0. inflateView fills a HistorySuggestionView
 * with the display text for a list adapter.
 */
package com.fennenex.browser.featureswitcher.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.HistorySuggestionView;

final class SearchHistoryProvider$SearchHistorySuggestion implements SuggestionProvider$Suggestion {
	
	private String name;
	private String displayName;
	
	SearchHistoryProvider$SearchHistorySuggestion(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}
	
	@Override
	public final String getDisplayName() {
		return displayName;
	}
	
	@Override
	public final String getSuggestionName() {
		return name;
	}

	@Override
	public final SuggestionProviderType getType() {
		return SuggestionProviderType.SEARCH_HISTORY;
	}

	@Override
	public final int getSortValue() {
		return 0;
	}

	@Override
	public final View inflateView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {

		HistorySuggestionView historyView;
		// instanceof is false for null as well as for a view of another type, so both cases
		// inflate a fresh history item.
		if(convertView instanceof HistorySuggestionView) {
			historyView = (HistorySuggestionView) convertView;
		} else {
			historyView = (HistorySuggestionView) inflater.inflate(R.layout.ntent_view_history_suggestion_item, null);
		}
		historyView.setSuggestion(getDisplayName());
		return historyView;
	}

}
