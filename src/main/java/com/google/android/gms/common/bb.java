/*
 * Hands its byte array to h$ac and overrides b to return h$a.a's result.
 */
package com.google.android.gms.common;

final class bb extends h$ac {
    bb(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
