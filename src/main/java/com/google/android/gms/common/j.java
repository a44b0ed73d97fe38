/*
 * Hands a byte array to the parent constructor and overrides b() with a single fixed-argument
 * call.
 */
package com.google.android.gms.common;

final class j extends h$ac {
    j(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
