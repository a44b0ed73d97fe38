/*
 * Hands its byte array to h$ac, and b() supplies bytes from h$a.a.
 */
package com.google.android.gms.common;

final class aJ extends h$ac {
    aJ(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
