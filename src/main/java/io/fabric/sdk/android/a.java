/*
 * Holds the application context and creates a b from it only on newer API levels; both methods
 * delegate to that b, doing nothing or returning false when none was created.
 */
package io.fabric.sdk.android;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class a {
    private final Application a;
    private b b_3;

    public a(Context context) {
        // The cast requires getApplicationContext to return an Application, or it throws
        // ClassCastException.
        this.a = (Application) context.getApplicationContext();
        // activity lifecycle callbacks need API level 14
        if (Build.VERSION.SDK_INT >= 14) {
            this.b_3 = new b(this.a);
        }
    }

    public final boolean a(d callbacks) {
        return this.b_3 != null && b.access$4800(this.b_3, callbacks);
    }

    public final void a() {
        if (this.b_3 != null) {
            b.access$4300(this.b_3);
        }
    }
}
