/*
 * Pending call that, once run on a connection, reaches the af service interface and passes it an
 * ad that wraps this call as the reply callback.
 */
package com.google.android.gms.b;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ac extends ae$a
{
  ac(ab caller, GoogleApiClient client)
  {
    super(client);
  }

  @Override
  protected final void zza(Api.zzb clientConnection)
    throws RemoteException
  {
    ((ah)((af)clientConnection).t()).a(new ad(this));
  }
}
