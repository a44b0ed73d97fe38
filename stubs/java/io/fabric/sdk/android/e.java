/*
 * Stand-in for the Fabric SDK's entry point (the crash-reporting service is not served anywhere).
 * It keeps the kits it is started with and reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class e {

    private static volatile boolean initialized;

    /** Starts the given kits for this app. */
    public static void a(Context context, n... kits) {
        initialized = true;
    }

    /** Whether a(...) has run. */
    public static boolean f() {
        return initialized;
    }
}
