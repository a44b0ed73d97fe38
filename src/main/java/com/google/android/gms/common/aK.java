/*
 * Forwards constructor bytes to h$ac, and overrides b() to return h$a.a's result.
 */
package com.google.android.gms.common;

final class aK extends h$ac {
    aK(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
