package com.fennenex.browser.popupmenu.menurows;

import android.view.View;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.LaunchURLEvent;

/**
 * Opens the help and feedback page (R.string.ntent_help_url) in the browser. Its null runtime
 * title makes the menu use the JSON title.
 */
public class MenuHelp implements MenuClick {
	@Override
	public void clicked(View view) {
		OttoBus.getInstance().post(new LaunchURLEvent(view.getContext(), view.getResources().getString(R.string.ntent_help_url)));
		AnalyticsManager.getInstance(view.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_HELP_FEEDBACK_PRESSED);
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
