/*
 * A wakeful receiver that hands each incoming push intent, along with itself and the context, to
 * the brand helper from ApplicationHelper. The intent is passed on unchanged.
 */
package com.fennenex.browser.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.fennenex.browser.utils.ApplicationHelper;

public class PushNotificationReceiver extends WakefulBroadcastReceiver {

    public static final String NTENT_ACTION = "Action";

    @Override
    public void onReceive(Context context, Intent pushIntent) {
        Intent intent = pushIntent;
        ApplicationHelper.getBrandHelper().handlePushNotification(this, context, intent);
    }

}
