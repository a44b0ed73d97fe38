package com.fennenex.browser.featureswitcher.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One suggestion shown under the omnibar: the text searched or loaded when it is chosen, the text
 * shown, where it came from and its row view.
 */
public interface SuggestionProvider$Suggestion {
	String getDisplayName();

	String getSuggestionName();

	SuggestionProviderType getType();

	int getSortValue();

	View inflateView(LayoutInflater inflater, View convertView, ViewGroup parent, int position);
}
