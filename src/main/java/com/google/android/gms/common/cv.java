/*
 * Hands a byte array to the superclass and overrides b() with bytes from h$a.a.
 */
package com.google.android.gms.common;

final class cv extends h$ac {

    cv(byte[] byteArrayObject) {
        super(byteArrayObject);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
