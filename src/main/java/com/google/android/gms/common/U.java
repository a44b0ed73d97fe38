/*
 * Passes a byte array to the h$ac superclass and overrides b() to return the bytes that h$a.a
 * produces.
 */
package com.google.android.gms.common;

final class U extends h$ac {

    U(byte[] arr) {
        super(arr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
