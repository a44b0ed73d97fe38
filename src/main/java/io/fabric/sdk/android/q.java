/*
 * Wraps android.util.Log with a minimum priority, Log.INFO by default, below which messages are
 * dropped. Three-argument forms map a to debug, d to verbose, e to info, b to warn and c to error;
 * each two-argument form forwards with a null throwable.
 */
package io.fabric.sdk.android;

import android.util.Log;

public class q {
    private int a;

    public q() {
        this.a = Log.INFO;
    }

    public boolean a(int priority) {
        // Returns true for the threshold or anything more severe; at the default INFO (4), DEBUG
        // (3) fails 4 <= 3 and is dropped.
        return this.a <= priority;
    }

    public void a(String tag, String message, Throwable throwable) {
        if (a(Log.DEBUG)) {
            Log.d(tag, message, throwable);
        }
    }

    public void d(String tag, String message, Throwable throwable) {
        if (a(Log.VERBOSE)) {
            Log.v(tag, message, null);
        }
    }

    public void e(String tag, String message, Throwable throwable) {
        if (a(Log.INFO)) {
            Log.i(tag, message, null);
        }
    }

    public void b(String tag, String message, Throwable throwable) {
        if (a(Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }

    public void c(String tag, String message, Throwable throwable) {
        if (a(Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * The two-argument names shift: a is debug, b verbose, c info, d warn and e error.
     */
    public void a(String tag, String message) {
        a(tag, message, null);
    }

    public void b(String tag, String message) {
        d(tag, message, null);
    }

    public void c(String tag, String message) {
        e(tag, message, null);
    }

    public void d(String tag, String message) {
        b(tag, message, null);
    }

    public void e(String tag, String message) {
        c(tag, message, null);
    }

    public void a(int priority, String tag, String message) {
        a(priority, tag, message, false);
    }

    public void a(int priority, String tag, String message, boolean forceLog) {
        // forceLog prints even when the priority is below the threshold.
        if (forceLog || a(priority)) {
            Log.println(priority, tag, message);
        }
    }
}
