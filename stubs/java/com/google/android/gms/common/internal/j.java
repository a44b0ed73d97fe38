/*
 * Stand-in for Play Services' client connection base (Play Services can't be had). A subclass
 * names the service it binds by its descriptor c() and start action b(), and wraps the bound
 * binder with a(IBinder). There is no service to bind here, so the connection never comes up.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class j implements Api.zzb {

    protected j(Context context, Looper looper, int serviceId,
            com.google.android.gms.common.internal.safeparcel.a settings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }

    protected abstract IInterface a(IBinder binder);

    protected abstract String c();

    public abstract String b();

    /** The bound service's interface; the service is never bound here. */
    public final IInterface t() {
        throw new IllegalStateException("Not connected: no service for " + b());
    }
}
