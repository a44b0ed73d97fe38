package com.fennenex.browser.tab;

import android.content.Context;
import android.content.Intent;

/**
 * Reaches the apps on the device for NtentNavigationHandler: whether one of them takes an intent,
 * and starting it.
 */
public class NavigationDelegate {

    private Context context;

    public NavigationDelegate(Context context) {
        this.context = context;
    }

    public boolean canResolveActivity(Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
