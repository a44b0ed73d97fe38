/*
 * Shared helpers for the message classes: a hash and an equality test over arrays that both skip
 * null entries, and a lock object that ao and ap hold while creating their shared empty arrays.
 */
package com.google.android.gms.b;

public final class aB
{
  public static final Object a = new Object();

  /**
   * Hashes only the non-null entries, so {x, null, y} and {x, y} both give 31 * x.hashCode() +
   * y.hashCode(), and a null array gives 0.
   */
  public static int a(Object[] values)
  {
    int hash = 0;
    int length = values == null ? 0 : values.length;
    for (int k = 0; k < length; k++)
    {
      Object value = values[k];
      if (value != null)
        hash = 31 * hash + value.hashCode();
    }
    return hash;
  }

  // Compares two arrays element by element, skipping null entries in both.
  public static boolean a(Object[] first, Object[] second)
  {
    // A null array counts as empty, so null, {} and {null} all compare equal.
    int firstLength = first == null ? 0 : first.length;
    int secondLength = second == null ? 0 : second.length;
    int firstIndex = 0;
    int secondIndex = 0;
    while (true)
    {
      while ((firstIndex < firstLength) && (first[firstIndex] == null))
        firstIndex++;
      while ((secondIndex < secondLength) && (second[secondIndex] == null))
        secondIndex++;
      boolean firstDone = firstIndex >= firstLength;
      boolean secondDone = secondIndex >= secondLength;
      if (firstDone && secondDone)
        return true;
      if ((firstDone != secondDone) || (!first[firstIndex].equals(second[secondIndex])))
        return false;
      firstIndex++;
      secondIndex++;
    }
  }
}
