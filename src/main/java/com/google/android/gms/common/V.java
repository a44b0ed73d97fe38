/*
 * Passes its constructor's byte array to h$ac and returns the result of h$a.a from the overridden
 * b().
 */
package com.google.android.gms.common;

final class V extends h$ac {
    V(byte[] arr) {
        super(arr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
