/*
 * Runs on the fragment's handler after the suggestion provider reports an error. It logs the text
 * with the message, then posts a SearchSuggestionEvent for that text with a null list.
 */
package com.fennenex.browser.ui.fragment;

import android.util.Log;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;

/**
 * A failed lookup shows as no results for the captured text.
 */
class OmnibarFragment$PostNoSuggestions implements Runnable {
	final OmnibarFragment$SuggestionsListener listener;
	final String errorMessage;

	OmnibarFragment$PostNoSuggestions(OmnibarFragment$SuggestionsListener suggestionsListener, String message) {
		listener = suggestionsListener;
		errorMessage = message;
	}

	@Override
	public void run() {
		// previousText is the text at request time, so a late error is tagged with its own text.
		Log.w("OmnibarFragment", "No suggestions for " + listener.previousText + ": " + errorMessage);
		OttoBus.getInstance().post(new SearchSuggestionEvent(listener.previousText, null));
	}
}
