/*
 * Privacy settings screen built on SettingsActivity's layout and flow. It supplies its own title,
 * shows the caret, keeps the parent's breadcrumb, and lists the privacy settings below.
 */
package com.fennenex.browser.ui.activity;

import android.view.ViewGroup;

import com.fennenex.browser.R;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.settings.SettingDefinition;

import java.util.LinkedList;
import java.util.List;

@ContentView("ntent_activity_settings")
public class PrivacySettingsActivity extends SettingsActivity {

    @Override
    protected boolean shouldShowCaret() {
        return true;
    }

    @Override
    protected int getBreadCrumbResource(){
        return super.getBreadCrumbResource();
    }

    @Override
    protected int getTitleNameResource() {
        return R.string.ntent_settings_privacy;
    }

    @Override
    protected void addExtraElements(ViewGroup rootView) {
         // Put here any UI element that needs to be added only on the current settings screen
    }

    @Override
    protected List getSettings(){
        // Builds a new list on each call: cookies, do-not-track, search suggestions and
        // third-party cookies, in that order.
        List<SettingDefinition> settings = new LinkedList<>();
        settings.add(SettingDefinition.ALLOW_COOKIES);
        settings.add(SettingDefinition.REQUEST_DO_NOT_TRACK);
        settings.add(SettingDefinition.SHOW_SEARCH_SUGGESTIONS);
        settings.add(SettingDefinition.ALLOW_THIRD_PARTY_COOKIES);

        return settings;
    }
}
