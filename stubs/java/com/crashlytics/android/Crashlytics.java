/*
 * Stand-in for the Crashlytics crash-reporting kit: it logs a reported exception to the
 * device log and sends nothing anywhere.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.n;

public class Crashlytics extends n {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "exception reported", throwable);
    }
}
