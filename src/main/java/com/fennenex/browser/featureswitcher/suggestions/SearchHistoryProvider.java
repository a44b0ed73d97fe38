/*
 * Feeds the typed query to HistoryManager and waits for its asynchronous callback. Each historical
 * match becomes a SearchHistoryProvider$SearchHistorySuggestion. The newest list is kept so that
 * getProviderCount can report its size, and the same list goes to the caller's listener.
 */
package com.fennenex.browser.featureswitcher.suggestions;

import android.content.Context;

import com.fennenex.browser.search.history.HistoricalSuggestion;
import com.fennenex.browser.search.history.HistoricalSuggestionsListener;
import com.fennenex.browser.search.history.HistoryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests entries of the search history that match the typed text (HistoryManager's historical
 * suggestions): each shows its search term or address and goes to the address it was recorded
 * with.
 */
public class SearchHistoryProvider implements SuggestionProvider {

	/**
	 * Replaced by each callback rather than added to. It stays null until the first result
	 * arrives, and getProviderCount reads null as zero.
	 */
	List currentSuggestions;

	@Override
	public void getSuggestions(
            Context context,
            String query,
            final SuggestionProvider$SuggestionListener suggestionListener) {
		HistoryManager.getInstance(context).getHistoricalSuggestions(query, new HistoricalSuggestionsListener() {
			@Override
			public void onHistoricalSuggestions(ArrayList<HistoricalSuggestion> historicalSuggestions) {
				List suggestions = new ArrayList();
				for (HistoricalSuggestion historical : historicalSuggestions) {
					// The constructor takes the go-to address first and the text to show second.
					suggestions.add(new SearchHistoryProvider$SearchHistorySuggestion(historical.getGoToQuery(), historical.getDisplayQuery()));
				}
				// Stored before the listener is told, so a count read inside onSuggestions already
				// matches the new list.
				currentSuggestions = suggestions;
				suggestionListener.onSuggestions(suggestions);
			}
		});
	}

	@Override
	public SuggestionProviderType getProviderType() {
		return SuggestionProviderType.SEARCH_HISTORY;
	}

	@Override
	public int getProviderCount() {
		return currentSuggestions == null ? 0 : currentSuggestions.size();
	}

	@Override
	public String toString() {
		return getProviderType().toString();
	}
}
