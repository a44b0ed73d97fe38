/*
 * Message with a repeated ap field and four optional scalar fields; it parses itself from an az,
 * writes itself to an aA and computes its encoded size. Parsing, writing, sizing, equals and
 * hashCode all take fields 1 to 5 in the same order. A null field is absent and is neither written
 * nor counted. Field 1 collects ap entries, field 2 is a string, fields 3 and 4 are longs and
 * field 5 is an int.
 */
package com.google.android.gms.b;

import java.io.UnsupportedEncodingException;

public final class ao extends aC
{
  /**
   * Shared zero-length array, built on first use and returned by a().
   */
  private static volatile ao[] d;
  public ap[] a = ap.a();
  public String b = null;
  public Long c = null;
  private Long e = null;
  private Integer f = null;

  public ao()
  {
    this.A = -1;
  }

  public static ao[] a()
  {
    // The field is checked again under the aB.a lock, so concurrent first callers all end up with
    // one array; the loop exits only after it sees the field set.
    if (d == null)
      while (true)
      {
        synchronized (aB.a)
        {
          if (d != null)
            break;
          d = new ao[0];
        }
      }
    ao[] empty = d;
    return empty;
  }

  @Override
  public final aC a(az input)
    throws aA.a, UnsupportedEncodingException
  {
    while (true)
    {
      int tag = input.a();
      // Each case value is fieldNumber << 3 | type, as aD builds it, so 24 is field 3 with type 0
      // and 40 is field 5 with type 0.
      switch (tag)
      {
      // Unknown tags go to aD.a; when it returns false, control falls into case 0 and parsing
      // ends, as it does on tag 0.
      default:
        if (aD.a(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        {
          // Grow the repeated field and read all consecutive entries into it.
          int count = aD.b(input, 10);
          // New entries are appended after existing ones: with 2 already present and a count of 3,
          // the new array holds 5 and slots 2 to 4 are read.
          int i = this.a == null ? 0 : this.a.length;
          ap[] items = new ap[count + i];
          if (i != 0)
            System.arraycopy(this.a, 0, items, 0, i);
          for (; i < items.length - 1; i++)
          {
            items[i] = new ap();
            input.a(items[i]);
            // Reads the tag between entries, which aD.b has already confirmed is 10; the last
            // entry skips this read so the outer loop sees the next field's tag.
            input.a();
          }
          items[i] = new ap();
          input.a(items[i]);
          this.a = items;
          continue;
        }
      case 18:
        this.b = input.d();
        continue;
      case 24:
        this.c = Long.valueOf(input.b());
        continue;
      case 32:
        this.e = Long.valueOf(input.b());
        continue;
      case 40:
        this.f = Integer.valueOf(input.e());
        continue;
      }
    }
  }

  @Override
  public final void a(aA output)
    throws aA.a
  {
    // Null entries in the array are skipped when writing and when sizing, which keeps both in line
    // with aB's null-skipping equality.
    if ((this.a != null) && (this.a.length > 0))
    {
      for (int i = 0; i < this.a.length; i++)
      {
        ap item = this.a[i];
        if (item != null)
          output.a(1, item);
      }
    }
    if (this.b != null)
      output.a(2, this.b);
    if (this.c != null)
      output.a(3, this.c.longValue());
    if (this.e != null)
      output.a(4, this.e.longValue());
    if (this.f != null)
      output.a(5, this.f.intValue());
    super.a(output);
  }

  @Override
  protected final int b()
  {
    // Adds the size of each present field from aA.b, in the same order that a(aA) writes them.
    int i = super.b();
    if ((this.a != null) && (this.a.length > 0))
    {
      for (int j = 0; j < this.a.length; j++)
      {
        ap item = this.a[j];
        if (item != null)
          i += aA.b(1, item);
      }
    }
    if (this.b != null)
      i += aA.b(2, this.b);
    if (this.c != null)
      i += aA.b(3, this.c.longValue());
    if (this.e != null)
      i += aA.b(4, this.e.longValue());
    if (this.f != null)
      i += aA.b(5, this.f.intValue());
    return i;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ao))
      return false;
    ao other = (ao)o;
    if (!aB.a(this.a, other.a))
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
    if (this.e == null)
    {
      if (other.e != null)
        return false;
    }
    else if (!this.e.equals(other.e))
      return false;
    if (this.f == null)
      return other.f == null;
    return this.f.equals(other.f);
  }

  @Override
  public final int hashCode()
  {
    // Mixes the class name into the hash, so an ao and another message type with equal field
    // values rarely collide.
    int i = 31 * (31 * (527 + getClass().getName().hashCode()) + aB.a(this.a));
    i = 31 * (i + (this.b == null ? 0 : this.b.hashCode()));
    i = 31 * (i + (this.c == null ? 0 : this.c.hashCode()));
    i = 31 * (i + (this.e == null ? 0 : this.e.hashCode()));
    return i + (this.f == null ? 0 : this.f.hashCode());
  }
}
