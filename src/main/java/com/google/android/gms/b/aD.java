/*
 * Bit helpers for tags: the low three bits hold a type and the rest hold the field number, so tag
 * 10 splits into field 1 and type 2.
 */
package com.google.android.gms.b;

public final class aD
{
  static int a(int tag)
  {
    return tag & 0x7;
  }

  static int a(int fieldNumber, int wireType)
  {
    return fieldNumber << 3 | wireType;
  }

  public static boolean a(az input, int tag)
    throws aA.a
  {
    return input.a(tag);
  }

  public static int b(int tag)
  {
    return tag >>> 3;
  }

  // Counts consecutive entries carrying the same tag, then rewinds the input.
  public static final int b(az input, int tag)
    throws aA.a
  {
    // Starts at 1 for the entry the caller has already read; rewinding to the saved position lets
    // the caller reread every counted entry.
    int count = 1;
    int position = input.g();
    input.a(tag);
    while (true)
    {
      if (input.a() != tag)
      {
        input.b(position);
        return count;
      }
      input.a(tag);
      count++;
    }
  }
}
