/*
 * Builder that collects optional kits, fills every unset dependency with a default in a(), and
 * builds an e from them along with an x made from the context, package name and kit map values.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.fabric.sdk.android.services.b.x;
import io.fabric.sdk.android.services.concurrency.v;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class h {
    private n[] b;
    private v c;
    private Handler d;
    private q e_2;
    private String f;
    private k g;
    private final Context a;

    public h(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        // Only the application context is kept, whatever context is passed in.
        this.a = context.getApplicationContext();
    }

    public final h a(n... kits) {
        // Kits may be set once; a second call throws, even when the first passed an empty array.
        if (this.b != null) {
            throw new IllegalStateException("Kits already set.");
        }

        this.b = kits;
        return this;
    }

    public final e a() {
        if (this.c == null) {
            this.c = v.a();
        }

        if (this.d == null) {
            this.d = new Handler(Looper.getMainLooper());
        }

        if (this.e_2 == null) {
            this.e_2 = new q();
        }

        if (this.f == null) {
            // Defaults to the application's own package name.
            this.f = this.a.getPackageName();
        }

        if (this.g == null) {
            this.g = k.a;
        }

        Map kitMap;
        // With no kits set, e gets an empty map.
        if (this.b == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = e.access$4300(Arrays.asList(this.b));
        }

        x kitRegistry = new x(this.a, this.f, null, kitMap.values());

        return new e(this.a, kitMap, this.c, this.d, this.e_2,
                false, this.g, kitRegistry);
    }
}
