/*
 * Stand-in for Play Services' common service interface (Play Services can't be had). a.a(IBinder)
 * gives the interface of a binder that serves it in this process; the remote service's protocol
 * is not available.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ah extends IInterface {

    void a(Y callback) throws RemoteException;

    final class a {
        public static ah a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
            if (local instanceof ah) {
                return (ah) local;
            }
            throw new UnsupportedOperationException("no remote proxy for the common service");
        }
    }
}
