package com.fennenex.browser.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.ApplicationHelper;

/**
 * Task affinity and entry point activity Logic: Check if TOS were updated and show them 1st time after update
 * Check if Onboarding was already shown if not it show it
 * Launch the browser activity
 */
public class LaunchActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        //Adding the no animation flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        //User has not accepted TOS, we should show the ToC activity
        if(!isTOSUpdated()){
            launchTermsActivity(intent);
        }else if(!hasOnboardingBeenShown()) { //Onboarding has not been shown. we'll show Onboarding

            launchOnboardingActivity();
            //Showing the not animated transition
            overridePendingTransition(0,0);

        } else{ //The user already accepted ToS. we'll launch our browser activity.
            launchBrowserActivity(intent);
        }
        //finish the current activity
        finish();
        //Showing the not animated transition
        overridePendingTransition(0,0);
    }

    private void launchBrowserActivity(Intent intent){
        //removing the main action from intent
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
            intent.setAction(null);
        }
        //removing the launcher category
        if(intent.getCategories()!=null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)){
            intent.getCategories().remove(Intent.CATEGORY_LAUNCHER);
        }
        //updating intent to launch the browser activity
        intent.setComponent(new ComponentName(this, ApplicationHelper.getBrandHelper().getBrowserClass()));
        //starting the browser
        startActivity(intent);
    }

    private void launchTermsActivity(Intent intent){
        Intent mIntent = ApplicationHelper.getBrandHelper().createToSIntent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The original launch intent is attached under "keyNextIntent" for the terms screen.
        mIntent.putExtra("keyNextIntent", intent);
        startActivity(mIntent);
    }

    private void launchOnboardingActivity(){
        startActivity(ApplicationHelper.getBrandHelper().createOnboardingIntenet());
    }

    /**
     * Check if the user already accepted the ToS
     * @return true if already accepted
     */
    private boolean isTOSUpdated(){
        // Accepted when the last accept time is at or after the last update time. Equal times
        // count as accepted, e.g. accept 500 and update 500 gives true.
        return SettingsManager.getInstance().readLong(SettingDefinition.TOC_LAST_ACCEPT_TIME) >=
                    SettingsManager.getInstance().readLong(SettingDefinition.TOC_LAST_UPDATED_TIME);
    }

    /**
     * Check if the Onboarding was shown
     * @return true if it was shown
     */
    private boolean hasOnboardingBeenShown(){
        return SettingsManager.getInstance().readBoolean(SettingDefinition.ONBOARDING_SHOWN);
    }
}
