/*
 * A web search suggestion built from a single string, which serves as its name, its display text
 * and its toString value. It reports the WEB type and a sort value of 0, and it binds into a
 * SearchSuggestionView for a list adapter.
 */
package com.fennenex.browser.featureswitcher.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.SearchSuggestionView;

final class WebSuggestionProvider$WebSuggestion implements SuggestionProvider$Suggestion {
	
	private String suggestionName;
	
	WebSuggestionProvider$WebSuggestion(String suggestionName) {
		this.suggestionName = suggestionName;
	}
	
	@Override
	public final String getDisplayName() {
		// Delegates to the name, so setSuggestionName changes the displayed text too.
		return getSuggestionName();
	}
	
	@Override
	public final String getSuggestionName() {
		return suggestionName;
	}
	
	public final void setSuggestionName(String suggestionName) {
		this.suggestionName = suggestionName;
	}

	@Override
	public final SuggestionProviderType getType() {
		return SuggestionProviderType.WEB;
	}
	
	@Override
	public final String toString() {
		return getSuggestionName();
	}

	@Override
	public final int getSortValue() {
		return 0;
	}

	@Override
	public final View inflateView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {

		SearchSuggestionView suggestionView;
		// A recycled view is reused only when it is a SearchSuggestionView. A null or foreign view
		// gets a freshly inflated suggestion item.
		if(convertView instanceof SearchSuggestionView) {
			suggestionView = (SearchSuggestionView) convertView;
		} else {
			suggestionView = (SearchSuggestionView) inflater.inflate(R.layout.ntent_view_suggestion_item, null);
		}
		suggestionView.setSuggestion(getDisplayName());
		return suggestionView;
	}
 }
