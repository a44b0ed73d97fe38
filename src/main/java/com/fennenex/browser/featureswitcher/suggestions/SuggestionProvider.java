package com.fennenex.browser.featureswitcher.suggestions;

import android.content.Context;

/**
 * A source of suggestions for the text typed in the omnibar. Answers arrive through the listener,
 * possibly on another thread.
 */
public interface SuggestionProvider {
	void getSuggestions(Context context, String query, SuggestionProvider$SuggestionListener suggestionListener);

	SuggestionProviderType getProviderType();

	int getProviderCount();
}
