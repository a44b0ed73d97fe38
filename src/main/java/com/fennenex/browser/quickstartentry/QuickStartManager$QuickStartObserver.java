package com.fennenex.browser.quickstartentry;

import java.util.List;

/**
 * Hears of quick start entries added to or removed from the db through QuickStartManager.
 */
public interface QuickStartManager$QuickStartObserver {
	void onItemsAdded(List<QuickStartEntry> entries);

	void onItemsRemoved(List<QuickStartEntry> entries);
}
