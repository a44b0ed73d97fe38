/*
 * Callback for a tap on a suggestion row, giving the delegate, the tapped view and its position.
 */
package com.fennenex.browser.ui.fragment;

import android.view.View;

public interface OmnibarFragment$OnItemClickListener {
		void onItemClick(OmnibarFragment$SearchResultsDelegate searchresultsdelegate, View view, int i);
	}
