/*
 * Passes the given bytes to the parent constructor and overrides b() to return h$a.a of an empty
 * string.
 */
package com.google.android.gms.common;

final class bx extends h$ac {
    bx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
