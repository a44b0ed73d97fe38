/*
 * Runs an achievements update on the IntentService worker thread for each intent it receives, then
 * reports the intent done to PushNotificationReceiver's wakeful handling once the update has
 * returned.
 */
package com.fennenex.browser.bonus.achievements;

import android.app.IntentService;
import android.content.Intent;

import com.fennenex.browser.receiver.PushNotificationReceiver;

public class AchievementSyncService extends IntentService {
	
    public AchievementSyncService() {
        super("AchievementService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	final AchievementsManager mngr = AchievementsManager.getInstance(this.getBaseContext());
        mngr.updateAchievements();

        PushNotificationReceiver.completeWakefulIntent(intent);
    }
}
