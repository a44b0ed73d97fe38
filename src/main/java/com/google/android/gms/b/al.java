/*
 * Deep equality for org.json values, recursing through nested objects and arrays so that two
 * parsed JSON trees can be compared by content rather than by identity.
 */
package com.google.android.gms.b;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class al
{
  static
  {
    Pattern.compile("\\\\.");
    Pattern.compile("[\\\\\"/\b\f\n\r\t]");
  }

  // Deep comparison of JSON values: objects by keys, arrays by position, others by equals().
  public static boolean a(Object first, Object second)
  {
    // Two nulls are equal; a single null never equals anything.
    if ((first == null) && (second == null))
      return true;
    if ((first == null) || (second == null))
      return false;
    if (((first instanceof JSONObject)) && ((second instanceof JSONObject)))
    {
      JSONObject firstObject = (JSONObject)first;
      JSONObject secondObject = (JSONObject)second;
      // Equal sizes, plus every key of the first present and equal in the second, is enough; key
      // order plays no part.
      if (firstObject.length() != secondObject.length())
        return false;
      Iterator<String> iterator = firstObject.keys();
      while (iterator.hasNext())
      {
        String key = iterator.next();
        if (!secondObject.has(key))
          return false;
        try
        {
          if (!a(firstObject.get(key), secondObject.get(key)))
            return false;
        }
        catch (JSONException e)
        {
          // A read failure counts as inequality rather than being thrown to the caller.
          return false;
        }
      }
      return true;
    }
    if (((first instanceof JSONArray)) && ((second instanceof JSONArray)))
    {
      JSONArray firstArray = (JSONArray)first;
      JSONArray secondArray = (JSONArray)second;
      if (firstArray.length() != secondArray.length())
        return false;
      for (int i = 0; i < firstArray.length(); i++)
      {
        try
        {
          if (!a(firstArray.get(i), secondArray.get(i)))
            return false;
        }
        catch (JSONException e)
        {
          return false;
        }
      }
      return true;
    }
    // Every other case falls to equals(), so Integer 1 and Long 1 differ, and so do a JSONObject
    // and a JSONArray.
    return first.equals(second);
  }
}
