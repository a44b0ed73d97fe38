/*
 * Short-lived service that asks ConfigManager to refresh the configuration, passing itself so that
 * fetchEndpoints can stop it once the response is stored.
 */
package com.fennenex.browser.config;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class ConfigService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConfigManager.getInstance(this).fetchEndpoints(this);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
