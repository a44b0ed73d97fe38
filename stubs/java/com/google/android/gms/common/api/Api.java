/*
 * Stand-in for Play Services' API descriptor (Play Services can't be had): the client builder and
 * the client connection type that the bundled gms parts name.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class Api {

    /** Builds an API's client connection. */
    public abstract static class zza {
        public abstract zzb zza$6bfc135(Context context, Looper looper,
                com.google.android.gms.common.internal.safeparcel.a settings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    /** A client connection to a Play Services service. */
    public interface zzb {
    }
}
