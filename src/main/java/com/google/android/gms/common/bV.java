/*
 * Passes a byte array to h$ac and overrides b() with bytes from h$a.a.
 */
package com.google.android.gms.common;

final class bV extends h$ac {

    bV(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
