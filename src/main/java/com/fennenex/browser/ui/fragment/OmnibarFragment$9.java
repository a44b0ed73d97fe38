package com.fennenex.browser.ui.fragment;

import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$SuggestionListener;

import java.util.List;

/**
 * Receives suggestion results or an error for the text captured as previousText.
 */
class OmnibarFragment$9 implements SuggestionProvider$SuggestionListener {
	final OmnibarFragment fragment;
	final String previousText;

	OmnibarFragment$9(OmnibarFragment omnibarfragment, String s) {
		fragment = omnibarfragment;
		previousText = s;
	}

	@Override
	public void onSuggestions(List list) {
		// Both callbacks post to the fragment's handler, so the handling runs on that handler's
		// thread.
		fragment.handler.post(new OmnibarFragment$9$1(this, list));
	}

	@Override
	public void onError(String s) {
		fragment.handler.post(new OmnibarFragment$9$2(this, s));
	}

}
