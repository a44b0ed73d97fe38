/*
 * Menu row that posts a ShareEvent on the app bus and records the share-pressed analytics event
 * through addEventStartRequest. Its title comes from the menu resource because getRuntimeTitle
 * returns null.
 */
package com.fennenex.browser.popupmenu.menurows;

import android.view.View;

import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.ShareEvent;

public class MenuShare implements MenuClick {
	@Override
	public void clicked(View view) {
		OttoBus.getInstance().post(new ShareEvent());
		AnalyticsManager.getInstance(view.getContext()).addEventStartRequest(AnalyticsConstants.Analytics.EVENT_OVERFLOW_SHARE_PRESSED);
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
