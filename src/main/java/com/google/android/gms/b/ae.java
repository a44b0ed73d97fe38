/*
 * Base call that passes Z.a and the client up to m for every subclass.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class ae extends m
{
  public ae(GoogleApiClient client)
  {
    super(Z.a, client);
  }
}
