/*
 * Hands its byte array to the parent constructor and overrides b() to return a value built from
 * one constant argument.
 */
package com.google.android.gms.common;

final class bG extends h$ac {
    bG(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
