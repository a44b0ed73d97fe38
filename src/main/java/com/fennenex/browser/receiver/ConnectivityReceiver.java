/*
 * Reacts to every broadcast it is registered for by asking MSISDNHelper to check and store the
 * MSISDN; the intent's contents are never read.
 */
package com.fennenex.browser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennenex.browser.features.balancecheck.MSISDNHelper;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MSISDNHelper.checkAndStoreMSISDN(context);
    }
}
