package com.fennenex.browser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

/**
 * Terms of service screen shown by LaunchActivity until the user accepts the terms. Accepting
 * stores the accept time and starts the intent LaunchActivity attached under "keyNextIntent", which
 * goes through LaunchActivity's routing again.
 */
@ContentView("ntent_activity_terms")
public class TermsActivity extends BaseActivity {

    @InjectView("termsAcceptButton")
    View acceptButton;

    private Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptTerms();
            }
        });
    }

    @Override
    protected void handleIntentExtras(Bundle extras) {
        nextIntent = extras.getParcelable("keyNextIntent");
    }

    private void acceptTerms() {
        SettingsManager.getInstance().getSetting(SettingDefinition.TOC_LAST_ACCEPT_TIME)
                .set(System.currentTimeMillis());

        // Started without an intent to continue with: start over from the launcher.
        startActivity(nextIntent != null ? nextIntent : ApplicationHelper.getBrandHelper().createLauncherIntent());
        finish();
        overridePendingTransition(0, 0);
    }
}
