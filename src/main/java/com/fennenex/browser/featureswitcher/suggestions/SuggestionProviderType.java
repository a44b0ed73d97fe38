package com.fennenex.browser.featureswitcher.suggestions;

import java.util.EnumSet;

/**
 * Where suggestions come from. The declaration order is the order in which the aggregate takes
 * each provider's suggestions.
 */
public enum SuggestionProviderType {
	SEARCH_HISTORY,
	WEB,
	AGGREGATE;

	/**
	 * A new provider of this type; the aggregate one merges search history and web suggestions.
	 */
	public SuggestionProvider newInstance() {
		switch (this) {
			case SEARCH_HISTORY:
				return new SearchHistoryProvider();
			case WEB:
				return new WebSuggestionProvider();
			default:
				return new AggregateSuggestionsProvider(EnumSet.of(SEARCH_HISTORY, WEB));
		}
	}
}
