/*
 * Base call whose zzc maps a Status to a result by returning that same Status, so no separate
 * result type is needed.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

abstract class ae$a extends ae
{
  public ae$a(GoogleApiClient client)
  {
    super(client);
  }

  @Override
  public com.google.android.gms.common.api.c zzc(Status status)
  {
    return status;
  }
}
