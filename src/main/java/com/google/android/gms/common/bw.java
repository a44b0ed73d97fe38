/*
 * Passes the given bytes to the parent constructor and overrides b() to return h$a.a of an empty
 * string.
 */
package com.google.android.gms.common;

final class bw extends h$ac {
    bw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
