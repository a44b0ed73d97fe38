/*
 * Read-only holder that pairs a quick-nav entry with its large favicon so both can fill one
 * suggestion row.
 */
package com.fennenex.browser.ui.adapter;

import com.fennenex.browser.favicon.FaviconLarge;
import com.fennenex.browser.search.history.QuickNav;

/**
 * API Model for Quick Nav Items in an Android ListAdapter for suggest list widget
 *
 */
public class QuickNavItem {

	private FaviconLarge faviconLarge;
	private QuickNav entry;

	public QuickNavItem(FaviconLarge faviconLarge, QuickNav entry) {
		this.faviconLarge = faviconLarge;
		this.entry = entry;
	}
	
	public FaviconLarge getFaviconLarge() {
		return faviconLarge;
	}

	public QuickNav getEntry() {
		return entry;
	}
	
	@Override
	public String toString() {
		// The checks short-circuit, so a missing favicon prints "null" for its URL instead of
		// being dereferenced.
		return String.format("Favicon null %b faviconBmap null %b, fav url %s suggestion url %s", 
				faviconLarge == null,
				faviconLarge == null || faviconLarge.getFaviconBitmap() == null,
				faviconLarge == null ? "null" : faviconLarge.getUrl(),
				entry);
	}
	
}
