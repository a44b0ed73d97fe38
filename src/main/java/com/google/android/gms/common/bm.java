/*
 * Passes its byte array up to h$ac; b() returns what h$a.a yields.
 */
package com.google.android.gms.common;

final class bm extends h$ac {
    bm(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
