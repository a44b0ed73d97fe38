package com.fennenex.browser.featureswitcher.suggestions;

import java.util.List;

/**
 * Hears a provider's answer for one query: its suggestions, or an error message.
 */
public interface SuggestionProvider$SuggestionListener {
	void onSuggestions(List suggestions);

	void onError(String errorMessage);
}
