/*
 * Stand-in for the Fabric SDK's entry point (the crash-reporting service is not served anywhere).
 * a(...) builds the one instance with the builder h and starts its kits; a stand-in kit has
 * nothing to start, so each reports done at once. It reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;

import io.fabric.sdk.android.services.b.x;
import io.fabric.sdk.android.services.concurrency.v;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class e {

    private static volatile e singleton;

    /** Set once every kit has started. */
    final AtomicBoolean k_2 = new AtomicBoolean();
    /** Told when every kit has started, or when one failed. */
    final k f;

    private final Map<Class<? extends n>, n> kits;

    /** The executor, handler, logger and id manager serve the kits' work; stand-in kits have none. */
    e(Context context, Map<Class<? extends n>, n> kits, v executor, Handler mainHandler, q logger,
            boolean debuggable, k callback, x idManager) {
        this.kits = kits;
        this.f = callback;
    }

    /** The kits by their class; a later kit of the same class replaces an earlier one. */
    static Map<Class<? extends n>, n> access$4300(Collection<? extends n> kits) {
        Map<Class<? extends n>, n> byClass = new HashMap<>();
        for (n kit : kits) {
            byClass.put(kit.getClass(), kit);
        }
        return byClass;
    }

    /** Starts the given kits for this app; later calls keep the first instance. */
    public static void a(Context context, n... kits) {
        if (singleton == null) {
            synchronized (e.class) {
                if (singleton == null) {
                    e fabric = new h(context).a(kits).a();
                    fabric.startKits();
                    singleton = fabric;
                }
            }
        }
    }

    /** Whether a(...) has run and every kit has started. */
    public static boolean f() {
        return singleton != null && singleton.k_2.get();
    }

    private void startKits() {
        k started = new g(this, kits.size());
        for (int i = 0; i < kits.size(); i++) {
            started.a();
        }
    }
}
