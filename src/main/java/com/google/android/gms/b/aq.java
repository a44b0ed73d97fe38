/*
 * Message that holds only a repeated field 1 of ar entries. It parses, writes and sizes those
 * entries, and it compares and hashes by them alone, ignoring null slots.
 */
package com.google.android.gms.b;

import java.io.UnsupportedEncodingException;

public final class aq extends aC
{
  /**
   * Defaults to ar.a(); parsing appends to whatever array is held here.
   */
  public ar[] a = ar.a();

  public aq()
  {
    this.A = -1;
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
      default:
        // Any tag other than 10 goes to aD.a; a false result falls into case 0 and ends parsing.
        if (aD.a(input, tag))
          continue;
      case 0:
        return this;
      case 10:
        {
          // Grow the repeated field and read all consecutive entries into it.
          int count = aD.b(input, 10);
          // Example: with 1 existing entry and a count of 2, the array gets 3 slots; slot 0 is
          // copied and slots 1 and 2 are read.
          int i = this.a == null ? 0 : this.a.length;
          ar[] items = new ar[count + i];
          if (i != 0)
            System.arraycopy(this.a, 0, items, 0, i);
          for (; i < items.length - 1; i++)
          {
            items[i] = new ar();
            input.a(items[i]);
            // Consumes the tag of the following entry; the last entry is read without this step,
            // so the outer loop picks up the next tag.
            input.a();
          }
          items[i] = new ar();
          input.a(items[i]);
          this.a = items;
        }
      }
    }
  }

  @Override
  public final void a(aA output)
    throws aA.a
  {
    if ((this.a != null) && (this.a.length > 0))
    {
      for (int i = 0; i < this.a.length; i++)
      {
        ar item = this.a[i];
        // Null entries are skipped here and in b(), so the computed size always matches what is
        // written.
        if (item != null)
          output.a(1, item);
      }
    }
    super.a(output);
  }

  @Override
  protected final int b()
  {
    int i = super.b();
    if ((this.a != null) && (this.a.length > 0))
    {
      for (int j = 0; j < this.a.length; j++)
      {
        ar item = this.a[j];
        if (item != null)
          i += aA.b(1, item);
      }
    }
    return i;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof aq))
      return false;
    aq other = (aq)o;
    return aB.a(this.a, other.a);
  }

  @Override
  public final int hashCode()
  {
    // Adds the class-name term to aB's null-skipping hash, so arrays that differ only in null
    // slots hash alike, matching equals.
    int i = 31 * (527 + getClass().getName().hashCode());
    int j = aB.a(this.a);
    return i + j;
  }
}
