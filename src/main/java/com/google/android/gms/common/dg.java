/*
 * Passes its byte array to h$ac and overrides b with h$a.a's result.
 */
package com.google.android.gms.common;

final class dg extends h$ac {
    dg(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
