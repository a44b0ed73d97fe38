/*
 * Lets a tester pick which endpoint the config service uses. onCreate checks the radio button
 * matching the stored END_POINT_PRODUCTION value. A checked click stores the chosen
 * ConfigConstants endpoint and restarts the config service.
 */
package com.fennenex.browser.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.fennenex.browser.R;
import com.fennenex.browser.config.ConfigConstants;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

@ContentView("ntent_activity_qa_settings")
public class QaSettings extends BaseActivity {

    RadioButton radioButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored values 0, 1 and 2 map to the production, staging and QA buttons. radioButton is
        // set only by these three cases, and setChecked below needs it set.
        switch (SettingsManager.getInstance().readInt(SettingDefinition.END_POINT_PRODUCTION)){
            case 0: // production
                radioButton = (RadioButton) findViewById(R.id.radio_prod);
                break;
            case 1: // staging
                radioButton = (RadioButton) findViewById(R.id.radio_stg);
                break;

            case 2: // QA
                radioButton = (RadioButton) findViewById(R.id.radio_qa);
                break;
        }
        radioButton.setChecked(true);
    }
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if (checked) {
            // Runs only when the clicked button ends up checked. The endpoint is chosen by the
            // button's view id, and the service restart follows any of the three choices.
            if (view.getId() == R.id.radio_prod) {
                SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_PRODUCTION).set(ConfigConstants.PRODUCTION_ENDPOINT);
            } else if (view.getId() == R.id.radio_stg){
                SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_PRODUCTION).set(ConfigConstants.STAGING_ENDPOINT);
            } else if (view.getId() == R.id.radio_qa) {
                SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_PRODUCTION).set(ConfigConstants.QA_ENDPOINT);
            }
            //Restart service
            ConfigManager.getInstance(this).startConfigService();
        }
    }

}
