/*
 * Stand-in for Play Services' API call base (Play Services can't be had): a call of the API bound
 * to a client key, run by zza on the client connection; zzr is handed its result (kept nowhere) and zzc
 * makes a failed call's result.
 */
package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c;

public abstract class m extends PendingResult implements n {

    protected m(Object clientKey, GoogleApiClient client) {
    }

    protected abstract void zza(Api.zzb clientConnection) throws RemoteException;

    public abstract c zzc(Status status);

    @Override
    public void zzr(Status result) {
    }
}
