/*
 * Hands its byte array to the h$ac constructor and overrides b with the result of h$a.a.
 */
package com.google.android.gms.common;

final class cH extends h$ac {
    cH(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
