package com.fennenex.browser.featureswitcher.suggestions;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears SuggestionManager's answer for WebSuggestionProvider: each suggestion string becomes a
 * WebSuggestion, kept as the provider's current suggestions before the provider's listener hears
 * them; an error is handed on as it is.
 */
class WebSuggestionProvider$WebSuggestionListener implements SuggestionProvider$SuggestionListener {
	final WebSuggestionProvider provider;
	final SuggestionProvider$SuggestionListener listener;

	WebSuggestionProvider$WebSuggestionListener(WebSuggestionProvider provider, SuggestionProvider$SuggestionListener listener) {
		this.provider = provider;
		this.listener = listener;
	}

	@Override
	public void onSuggestions(List suggestions) {
		List webSuggestions = new ArrayList();
		for (Object suggestion : suggestions) {
			webSuggestions.add(new WebSuggestionProvider$WebSuggestion((String) suggestion));
		}
		provider.currentSuggestions = webSuggestions;
		listener.onSuggestions(webSuggestions);
	}

	@Override
	public void onError(String errorMessage) {
		listener.onError(errorMessage);
	}
}
