package com.fennenex.browser.ui.fragment;

import android.util.Log;

import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;

/**
 * A failed lookup shows as no results for the captured text.
 */
class OmnibarFragment$9$2 implements Runnable {
	final OmnibarFragment$9 listener;
	final String errorMessage;

	OmnibarFragment$9$2(OmnibarFragment$9 omnibarfragment$9, String s) {
		listener = omnibarfragment$9;
		errorMessage = s;
	}

	@Override
	public void run() {
		Log.w("OmnibarFragment", "No suggestions for " + listener.previousText + ": " + errorMessage);
		OttoBus.getInstance().post(new SearchSuggestionEvent(listener.previousText, null));
	}
}
