/*
 * Passes a byte array to the h$ac constructor and overrides b() to return the result of h$a.a.
 */
package com.google.android.gms.common;

final class E extends h$ac {
    E(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
