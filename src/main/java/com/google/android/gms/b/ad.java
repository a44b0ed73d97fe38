/*
 * Reply callback that turns an int status code into a Status and hands it to the stored n.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

final class ad extends Y
{
  private final n a;

  public ad(n callback)
  {
    this.a = callback;
  }

  @Override
  public final void a(int statusCode)
  {
    this.a.zzr(new Status(statusCode));
  }
}
