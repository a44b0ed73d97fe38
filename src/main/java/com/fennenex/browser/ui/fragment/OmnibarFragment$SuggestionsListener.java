/*
 * Receives suggestion results or errors for one query text. Each outcome is posted to the
 * fragment's handler, so it is processed on that handler's thread rather than the caller's.
 */
package com.fennenex.browser.ui.fragment;

import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$SuggestionListener;

import java.util.List;

class OmnibarFragment$SuggestionsListener implements SuggestionProvider$SuggestionListener {
	final OmnibarFragment fragment;
	/**
	 * The query text this listener was created for, available to the posted tasks through this
	 * listener.
	 */
	final String previousText;

	OmnibarFragment$SuggestionsListener(OmnibarFragment omnibarFragment, String text) {
		fragment = omnibarFragment;
		previousText = text;
	}

	@Override
	public void onSuggestions(List list) {
		// The raw list is passed on unchanged, so processing happens only when the posted task
		// runs.
		fragment.handler.post(new OmnibarFragment$PostSuggestions(this, list));
	}

	@Override
	public void onError(String message) {
		fragment.handler.post(new OmnibarFragment$PostNoSuggestions(this, message));
	}

}
