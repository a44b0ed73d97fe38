/*
 * Base for the message classes: subclasses parse from an az, write to an aA and report their
 * encoded size through b(), which c() caches in A.
 */
package com.google.android.gms.b;

import java.io.UnsupportedEncodingException;

public abstract class aC
{
  /**
   * -1 means the size has not been computed yet; c() recomputes on any negative value.
   */
  protected volatile int A = -1;

  public abstract aC a(az input)
    throws aA.a, UnsupportedEncodingException;

  public void a(aA output)
    throws aA.a
  {
  }

  protected int b()
  {
    return 0;
  }

  public final int c()
  {
    if (this.A < 0)
      d();
    return this.A;
  }

  public final int d()
  {
    this.A = b();
    return this.A;
  }

  @Override
  public String toString()
  {
    return com.google.android.gms.common.internal.safeparcel.a.a(this);
  }
}
