/*
 * Stand-in for the Fabric SDK's hold on the application's activity lifecycle callbacks: it
 * registers callbacks with the application and can take back every one it registered.
 */
package io.fabric.sdk.android;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

class b {

    private final Application application;
    private final Set<d> registered = new HashSet<>();

    b(Application application) {
        this.application = application;
    }

    static boolean access$4800(b holder, d callbacks) {
        holder.application.registerActivityLifecycleCallbacks(callbacks);
        holder.registered.add(callbacks);
        return true;
    }

    static void access$4300(b holder) {
        for (d callbacks : holder.registered) {
            holder.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        holder.registered.clear();
    }
}
