/*
 * Passes its byte array to the superclass constructor and overrides b() to return h$a.a applied to
 * a fixed string.
 */
package com.google.android.gms.common;

final class cf extends h$ac {

    cf(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
