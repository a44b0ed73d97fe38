package com.fennenex.browser.ui.fragment;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;

import java.util.List;

/**
 * Hands the suggestions for the captured text to the suggestions page.
 */
class OmnibarFragment$9$1 implements Runnable {
	final OmnibarFragment$9 listener;
	final List suggestions;

	OmnibarFragment$9$1(OmnibarFragment$9 omnibarfragment$9, List list) {
		listener = omnibarfragment$9;
		suggestions = list;
	}

	@Override
	public void run() {
		OttoBus.getInstance().post(new SearchSuggestionEvent(listener.previousText, suggestions));
	}
}
