/*
 * Stand-in for a Play Services message (Play Services can't be had) that aq repeats. None of its
 * fields is known or read: it skips what it is sent and writes nothing of its own.
 */
package com.google.android.gms.b;

public final class ar extends aC {

    private static volatile ar[] a;

    public static ar[] a() {
        if (a == null) {
            synchronized (aB.a) {
                if (a == null) {
                    a = new ar[0];
                }
            }
        }
        return a;
    }

    @Override
    public final aC a(az input) throws aA.a {
        while (true) {
            int tag = input.a();
            if (tag == 0 || !aD.a(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ar;
    }

    @Override
    public final int hashCode() {
        return 31 * (527 + getClass().getName().hashCode());
    }
}
