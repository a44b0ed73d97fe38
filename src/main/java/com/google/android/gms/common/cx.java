/*
 * Keeps the superclass byte-array constructor and overrides b() to return h$a.a output.
 */
package com.google.android.gms.common;

final class cx extends h$ac {

    cx(byte[] byteArrayObject) {
        super(byteArrayObject);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
