/*
 * Lets the fragment attach an adapter and click listener to a suggestion list, and fetch a
 * suggestion by position, without naming a concrete widget.
 */
package com.fennenex.browser.ui.fragment;

import android.widget.BaseAdapter;

import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$Suggestion;

public interface OmnibarFragment$SearchResultsDelegate {
	void setAdapter(BaseAdapter baseadapter);

	void setOnItemClickListener(OmnibarFragment$OnItemClickListener onItemClickListener);

	SuggestionProvider$Suggestion getItemAtPosition(int position);

}
