/*
 * Gets web search suggestions from the SuggestionManager singleton. The caller's listener is
 * wrapped in a WebSuggestionProvider$WebSuggestionListener bound to this provider.
 * getProviderCount is derived from the currentSuggestions list.
 */
package com.fennenex.browser.featureswitcher.suggestions;

import android.content.Context;

import com.fennenex.browser.search.suggestion.SuggestionManager;

import java.util.List;

public class WebSuggestionProvider implements SuggestionProvider {
	
	private static final int DISPLAY_COUNT = 5;
	
	/**
	 * Package-private, so classes in the same package can assign the latest list. It stays null
	 * until one does.
	 */
	List currentSuggestions;

	@Override
	public void getSuggestions(
            Context context,
            String query,
            SuggestionProvider$SuggestionListener suggestionListener) {
    	SuggestionManager.getInstance().getSearchSuggestions(query, new WebSuggestionProvider$WebSuggestionListener(this, suggestionListener));
	}

	@Override
	public SuggestionProviderType getProviderType() {
		return SuggestionProviderType.WEB;
	}

	@Override
	public int getProviderCount() {
		int count;
		if(currentSuggestions == null) {
			count = 0;
		} else {
			// Caps at DISPLAY_COUNT: 8 suggestions give 5, 3 give 3, and a null list gave 0 above.
			count = currentSuggestions.size() < DISPLAY_COUNT ? currentSuggestions.size() : DISPLAY_COUNT;
		}
		return count;
	}
	
	@Override
	public String toString() {
		return getProviderType().toString();
	}
}
