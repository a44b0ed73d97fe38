/*
 * Hands the constructor's byte array to the superclass, and its b() override returns h$a.a of a
 * fixed string.
 */
package com.google.android.gms.common;

final class cj extends h$ac {

    cj(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
