/*
 * Overrides b() with h$a.a on a fixed string and hands its constructor's byte array to the
 * superclass.
 */
package com.google.android.gms.common;

final class ci extends h$ac {

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }

    ci(byte[] byteArray) {
        super(byteArray);
    }
}
