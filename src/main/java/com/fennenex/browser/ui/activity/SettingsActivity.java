/*
 * Creating the screen fills the title bar from overridable hooks. It then asks SettingsManager for
 * the Setting of each definition from getSettings and adds the view that setting builds. Settings
 * that build no view are skipped. addExtraElements runs last, so its views follow the settings.
 * Subclasses change the screen only through these protected hooks.
 */
package com.fennenex.browser.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Lists the user settings, each with its current value, and opens the privacy screen. Subclasses
 * pick their own settings, title and extra elements.
 */
@ContentView("ntent_activity_settings")
public class SettingsActivity extends BaseActivity {

    @InjectView("settingsContainer")
    LinearLayout settingsContainer;

    @InjectView("titleCaretIcon")
    ImageView titleCaretIcon;

    @InjectView("titleBreadcrumbImage")
    ImageView titleBreadcrumbImage;

    @InjectView("titleName")
    TextView titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleName.setText(getTitleNameResource());
        titleBreadcrumbImage.setImageResource(getBreadCrumbResource());
        if (shouldShowCaret()) {
            // The caret leads back to the screen this one was opened from.
            titleCaretIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            titleCaretIcon.setVisibility(View.GONE);
        }

        LayoutInflater inflater = getLayoutInflater();
        // getSettings returns a raw List, so each element is cast back to SettingDefinition here.
        // A subclass list that holds anything else fails with ClassCastException.
        for (Object settingDefinition : getSettings()) {
            View view = SettingsManager.getInstance().getSetting((SettingDefinition) settingDefinition)
                    .createView(this, inflater, (SettingDefinition) settingDefinition);
            // createView returns null for a setting that builds no view (the Setting default), so
            // that setting is left off the screen.
            if (view != null) {
                settingsContainer.addView(view);
            }
        }

        addExtraElements(settingsContainer);
    }

    /**
     * Returns false here, so this screen hides the caret and gives it no click handler.
     */
    protected boolean shouldShowCaret() {
        return false;
    }

    protected int getBreadCrumbResource() {
        return R.drawable.ntent_icon_settings;
    }

    protected int getTitleNameResource() {
        return R.string.ntent_settings_title;
    }

    /**
     * The privacy button, below the settings.
     */
    protected void addExtraElements(ViewGroup rootView) {
        // The button is inflated with attachToRoot false so its layout params come from rootView,
        // and it is added explicitly below.
        View privacyButton = getLayoutInflater().inflate(R.layout.ntent_view_setting_privacy, rootView, false);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance(SettingsActivity.this).addEvent(Analytics.EVENT_PRIVACY_PRESSED);
                startActivity(ApplicationHelper.getBrandHelper().createPrivacySettingsIntent());
            }
        });
        rootView.addView(privacyButton);
    }

    /**
     * Every SettingDefinition marked as a user setting, in declaration order.
     */
    protected List getSettings() {
        List<SettingDefinition> settings = new LinkedList<>();
        // values() gives the constants in declaration order, which sets the order of the rows.
        for (SettingDefinition settingDefinition : SettingDefinition.values()) {
            try {
                // The enum constant is looked up as a public field of SettingDefinition so the
                // annotation on its declaration can be read. Every enum constant is such a field,
                // so getField finds each name passed here.
                if (SettingDefinition.class.getField(settingDefinition.name())
                        .isAnnotationPresent(SettingDefinition.UserSetting.class)) {
                    settings.add(settingDefinition);
                }
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }
        return settings;
    }
}
