/*
 * Measures elapsed wall-clock time between start() and printDelta/finish calls and logs the result
 * with the current thread's name.
 */
package com.fennenex.browser.utils;

import android.util.Log;
import android.util.SparseArray;

public class TimerUtil {
    private static Object lock = new Object();
    private static final SparseArray timeTokens = new SparseArray();

    private static volatile int nextToken = 0;

    /**
     * Tokens start at 1 and increase under the lock, so concurrent callers never share one.
     */
    public static int start() {
        synchronized (lock) {
            nextToken++;

            timeTokens.put(nextToken, System.currentTimeMillis());

            return nextToken;
        }
    }

    public static void printDelta(int token, String message) {
        synchronized (lock) {
            // A token that was never issued or has already finished gives null, and the unboxing
            // then throws NullPointerException.
            long v = (Long) timeTokens.get(token);

            Log.i("TimerUtil", message + " took " + (System.currentTimeMillis() - v) + "ms on " + Thread.currentThread().getName());
        }
    }

    /**
     * Logs and removes in two separate lock sections, so another thread may act on the same token
     * in between.
     */
    public static void finish(int token, String message) {
        printDelta(token, message);

        synchronized (lock) {
            timeTokens.remove(token);
        }
    }
}
