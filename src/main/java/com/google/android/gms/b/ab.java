/*
 * Starts a call by handing a new ac to the client's zzb and returning that call's pending result.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class ab
{
  public PendingResult a(GoogleApiClient client)
  {
    return client.zzb(new ac(this, client));
  }
}
