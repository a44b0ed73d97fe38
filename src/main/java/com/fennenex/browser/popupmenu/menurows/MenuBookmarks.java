package com.fennenex.browser.popupmenu.menurows;

import android.view.View;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.utils.ApplicationHelper;

/**
 * Opens the bookmarks screen. Its null runtime title makes the menu use the JSON title.
 */
public class MenuBookmarks implements MenuClick {
	@Override
	public void clicked(View view) {
		view.getContext().startActivity(ApplicationHelper.getBrandHelper().createBookmarksIntent());
		AnalyticsManager.getInstance(view.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_BOOKMARK_PRESSED);
	}

	@Override
	public String getRuntimeTitle() {
		return null;
	}

	@Override
	public boolean isClickable() {
		return true;
	}
}
