/*
 * Api.zza builder whose factory method ignores the options and builds an af client from the
 * context, looper, settings and both connection listeners.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class aa extends Api.zza
{
  @Override
  public final Api.zzb zza$6bfc135(Context context, Looper looper, com.google.android.gms.common.internal.safeparcel.a settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    return new af(context, looper, settings, connectionCallbacks, connectionFailedListener);
  }
}
