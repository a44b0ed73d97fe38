/*
 * Hands a byte array to h$ac on construction and answers b() with the bytes that h$a.a returns.
 */
package com.google.android.gms.common;

final class X extends h$ac {
    X(byte[] arr) {
        super(arr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
