/*
 * Passes its byte array to h$ac and overrides b with h$a.a's result.
 */
package com.google.android.gms.common;

final class dh extends h$ac {
    dh(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
