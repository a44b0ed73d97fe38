/*
 * Starts the MSISDN check only when the broadcast carries an extra named "ss" whose string value
 * equals "READY". A broadcast without extras, or without that key, does nothing.
 */
package com.fennenex.browser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennenex.browser.features.balancecheck.MSISDNHelper;

public class SimChangedReceiver extends BroadcastReceiver  {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            // Walks every extra key, but only "ss" has a case, so any other key falls through the
            // switch with no effect.
            for (String key : intent.getExtras().keySet()) {
                switch (key) {
                    case "ss":
                        // Sim state
                        if (intent.getExtras().getString(key).equals("READY")) {
                            MSISDNHelper.checkAndStoreMSISDN(context);
                        }
                        break;
                }
            }
        }
    }
}
