/*
 * Wraps the given bytes via the h$ac constructor; b() returns h$a.a of a fixed literal.
 */
package com.google.android.gms.common;

final class bD extends h$ac {
    bD(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
