/*
 * Menu row that switches between desktop and mobile user agents. Both clicked and getRuntimeTitle
 * read the USE_DESKTOP_SITE setting. The title names the mode a click would switch to. clicked
 * posts a ChangeUserAgentEvent for the opposite mode, relabels the row and logs the new label. The
 * setting itself is not written in this class.
 */
package com.fennenex.browser.popupmenu.menurows;

import android.view.View;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent;
import com.fennenex.browser.bus.event.ChangeUserAgentEvent$Type;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

public class MenuRequestDesktop implements MenuClick {
	@Override
	public void clicked(View view) {
		boolean desktop = SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE);
		// The clicked view must be a TextView; the cast throws otherwise.
		TextView tv = (TextView) view;
		// With desktop on, it asks for the mobile agent and relabels the row to offer desktop
		// again. For example, a setting of false posts DESKTOP and shows the mobile label.
		if (desktop) {
			OttoBus.getInstance().post(new ChangeUserAgentEvent(ChangeUserAgentEvent$Type.MOBILE, true));
			tv.setText(view.getResources().getString(R.string.ntent_menu_remote_desktop));
			AnalyticsManager.getInstance(view.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_REQUEST_PRESSED.addProperty(view.getResources().getString(R.string.ntent_menu_remote_desktop)));
		} else {
			OttoBus.getInstance().post(new ChangeUserAgentEvent(ChangeUserAgentEvent$Type.DESKTOP, true));
			tv.setText(view.getResources().getString(R.string.ntent_menu_remote_mobile));
			AnalyticsManager.getInstance(view.getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_OVERFLOW_REQUEST_PRESSED.addProperty(view.getResources().getString(R.string.ntent_menu_remote_mobile)));
		}
	}

	@Override
	public String getRuntimeTitle() {
		boolean desktop = SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE);
		if (desktop) {
			return ApplicationHelper.getBaseApplication().getResources().getString(R.string.ntent_menu_remote_mobile);
		} else {
			return ApplicationHelper.getBaseApplication().getResources().getString(R.string.ntent_menu_remote_desktop);
		}
	}

	@Override
	public boolean isClickable() {
		return true;
	}
}
