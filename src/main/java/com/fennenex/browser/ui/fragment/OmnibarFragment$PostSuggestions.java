/*
 * Posted to the fragment's handler by the suggestions listener. When run, it sends a
 * SearchSuggestionEvent that pairs the provider's list with the text typed when the request was
 * made.
 */
package com.fennenex.browser.ui.fragment;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;

import java.util.List;

/**
 * Hands the suggestions for the captured text to the suggestions page.
 */
class OmnibarFragment$PostSuggestions implements Runnable {
	final OmnibarFragment$SuggestionsListener listener;
	/**
	 * Raw List as received from the provider; its element type is not checked here.
	 */
	final List suggestions;

	OmnibarFragment$PostSuggestions(OmnibarFragment$SuggestionsListener suggestionsListener, List list) {
		listener = suggestionsListener;
		suggestions = list;
	}

	@Override
	public void run() {
		OttoBus.getInstance().post(new SearchSuggestionEvent(listener.previousText, suggestions));
	}
}
