/*
 * Interface that exposes two long values through a() and b().
 */
package com.google.android.gms.b;

public abstract interface aj
{
  public abstract long a();

  public abstract long b();
}
