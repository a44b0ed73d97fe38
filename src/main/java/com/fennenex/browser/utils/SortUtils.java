/*
 * Returns a map's entries in a TreeSet ordered by their values, which must be Comparable with each
 * other.
 */
package com.fennenex.browser.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class SortUtils {

    public static SortedSet entriesSortedByValues(Map map) {


        SortedSet sortedEntries = new TreeSet(new Comparator() {
            public final int compare(Object o1, Object o2) {
                Map.Entry e1 = (Map.Entry) o1;
                Map.Entry e2 = (Map.Entry) o2;

                int res = ((Comparable) e1.getValue()).compareTo(e2.getValue());
                // Never returning 0 keeps entries with equal values: {a=1, b=1} yields two entries
                // instead of one.
                return res == 0 ? 1 : res;
            }
        });
        sortedEntries.addAll(map.entrySet());
        return sortedEntries;
    }
}
