package com.fennenex.browser.featureswitcher.suggestions;

/**
 * Where suggestions come from.
 */
public enum SuggestionProviderType {
	SEARCH_HISTORY,
	WEB,
	AGGREGATE
}
