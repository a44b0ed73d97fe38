/*
 * Message of four optional fields (two strings, a long and a float), with parsing, writing,
 * sizing, equality and hashing all in the same field order; null means absent.
 */
package com.google.android.gms.b;

import java.io.UnsupportedEncodingException;

public final class ap extends aC
{
  private static volatile ap[] e;
  public String a = null;
  public String b = null;
  public Long c = null;
  public Float d = null;

  public ap()
  {
    this.A = -1;
  }

  /**
   * Lazily creates one shared zero-length array under the aB.a lock; ao starts its repeated field
   * from this array.
   */
  public static ap[] a()
  {
    if (e == null)
      while (true)
      {
        synchronized (aB.a)
        {
          if (e != null)
            break;
          e = new ap[0];
        }
      }
    ap[] empty = e;
    return empty;
  }

  @Override
  public final aC a(az input)
    throws aA.a, UnsupportedEncodingException
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      // Unknown tags go to aD.a; a false result falls into case 0 and ends parsing.
      default:
        if (aD.a(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        this.a = input.d();
        break;
      case 18:
        this.b = input.d();
        break;
      case 24:
        this.c = Long.valueOf(input.b());
        break;
      // By aD's split, tag 37 is field 4 with type 5; the four bytes read as an int are
      // reinterpreted with Float.intBitsToFloat rather than converted.
      case 37:
        this.d = Float.valueOf(Float.intBitsToFloat(input.f()));
      }
    }
  }

  @Override
  public final void a(aA output)
    throws aA.a
  {
    if (this.a != null)
      output.a(1, this.a);
    if (this.b != null)
      output.a(2, this.b);
    if (this.c != null)
      output.a(3, this.c.longValue());
    if (this.d != null)
      output.a(4, this.d.floatValue());
    super.a(output);
  }

  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += aA.b(1, this.a);
    if (this.b != null)
      i += aA.b(2, this.b);
    if (this.c != null)
      i += aA.b(3, this.c.longValue());
    // The float always takes four bytes after its tag, so only the tag size from aA.a(4) can vary.
    if (this.d != null)
      i += aA.a(4) + 4;
    return i;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ap))
      return false;
    ap other = (ap)o;
    if (this.a == null)
    {
      if (other.a != null)
        return false;
    }
    else if (!this.a.equals(other.a))
      return false;
    if (this.b == null)
    {
      if (other.b != null)
        return false;
    }
    else if (!this.b.equals(other.b))
      return false;
    if (this.c == null)
    {
      if (other.c != null)
        return false;
    }
    else if (!this.c.equals(other.c))
      return false;
    // Float.equals compares bit patterns, so NaN equals NaN here while 0.0f and -0.0f differ.
    if (this.d == null)
      return other.d == null;
    return this.d.equals(other.d);
  }

  @Override
  public final int hashCode()
  {
    int i = 31 * (527 + getClass().getName().hashCode());
    i = 31 * (i + (this.a == null ? 0 : this.a.hashCode()));
    i = 31 * (i + (this.b == null ? 0 : this.b.hashCode()));
    i = 31 * (i + (this.c == null ? 0 : this.c.hashCode()));
    return i + (this.d == null ? 0 : this.d.hashCode());
  }
}
