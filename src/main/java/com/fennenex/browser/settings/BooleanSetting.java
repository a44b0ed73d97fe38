/*
 * Boolean setting stored in SharedPreferences and shown as a checkbox row. createBoundView
 * inflates the row, fills in the name and the optional description from SettingResources, then
 * binds the checkbox. From then on each toggle is written through set() and logged as an analytics
 * event carrying the row title. getPutMethod gives the Setting base the Editor.putBoolean method
 * to write values with.
 */
package com.fennenex.browser.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;

import java.lang.reflect.Method;

/**
 * Writes every change of a bound CheckBox back through set() and logs it.
 */
class BooleanSetting extends Setting implements CompoundButton.OnCheckedChangeListener {

    private CheckBox view;
    private String title;

    protected BooleanSetting(String name, Boolean defValue, SharedPreferences sharedPref) {
        super(name, defValue, sharedPref);
    }

    @Override
    protected View createBoundView(Context context, LayoutInflater inflater,
                                   SettingDefinition settingDefinition) {
        // A setting without display resources is not shown.
        SettingResources.Resources resources = SettingResources.getResources(settingDefinition);
        if (resources == null) {
            return null;
        }

        // No parent is given, so the row is not attached to anything here.
        View row = inflater.inflate(R.layout.ntent_view_setting_boolean, null, false);
        // Kept because onCheckedChanged uses it as the analytics property name.
        title = context.getString(resources.getNameResource());
        ((TextView) row.findViewById(R.id.settingName)).setText(title);
        TextView description = (TextView) row.findViewById(R.id.settingDescription);
        // -1 means the setting has no description, so the description view is hidden and the row
        // shows only the name.
        if (resources.getDescriptionResource() != -1) {
            description.setText(resources.getDescriptionResource());
        } else {
            description.setVisibility(View.GONE);
        }
        bind(row.findViewById(R.id.settingCheckbox));
        return row;
    }

    @Override
    public boolean bind(View view) {
        if (view instanceof CheckBox) {
            this.view = (CheckBox) view;
            // Checked before the listener is added, so the initial value is not written back.
            Boolean checked = get();
            this.view.setChecked(checked);
            this.view.setOnCheckedChangeListener(this);
            return true;
        }

        // Any other view, null included, is not bound and leaves the earlier checkbox in place.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        set(isChecked);
        AnalyticsManager.getInstance(buttonView.getContext()).addEvent(
                AnalyticsConstants.Analytics.EVENT_CHECKMARK_PRESSED.addProperty(title, String.valueOf(isChecked)));
    }

    @Override
    protected Method getPutMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("putBoolean", String.class, boolean.class);
        } catch (NoSuchMethodException e) {
            // Should not happen on Android, since Editor declares putBoolean(String, boolean).
            throw new RuntimeException(e);
        }
    }
}
