/*
 * Passes its byte array up to the superclass; b() returns the result of h$a.a.
 */
package com.google.android.gms.common;

final class cw extends h$ac {

    cw(byte[] byteArrayObject) {
        super(byteArrayObject);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
