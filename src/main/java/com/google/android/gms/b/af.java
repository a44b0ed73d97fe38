/*
 * Client for a bound service. The superclass receives the fixed value 39 along with the context,
 * looper, settings and listeners. b() and c() supply the action and descriptor strings the
 * superclass asks for, and a() wraps the returned binder as an ah interface.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class af extends com.google.android.gms.common.internal.j
{
  public af(Context context, Looper looper, com.google.android.gms.common.internal.safeparcel.a settings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    super(context, looper, 39, settings, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected final IInterface a(IBinder binder)
  {
    return ah.a.a(binder);
  }

  @Override
  protected final String c()
  {
    return "com.google.android.gms.common.internal.service.ICommonService";
  }

  @Override
  public final String b()
  {
    return "com.google.android.gms.common.service.START";
  }
}
