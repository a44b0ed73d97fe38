/*
 * Passes a byte array to the h$ac constructor and overrides b() to return the result of h$a.a.
 */
package com.google.android.gms.common;

final class A extends h$ac {
    A(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
