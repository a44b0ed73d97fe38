/*
 * Stand-in for Play Services' API client (Play Services can't be had). There is no service to
 * connect to, so it never connects and the calls handed to it stay pending.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    /** Queues an API call until the client connects, which it never does here. */
    public <T extends PendingResult> T zzb(T call) {
        return call;
    }
}
