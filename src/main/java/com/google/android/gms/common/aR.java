/*
 * Stores bytes through h$ac, and b() returns the array built by h$a.a.
 */
package com.google.android.gms.common;

final class aR extends h$ac {
    aR(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
