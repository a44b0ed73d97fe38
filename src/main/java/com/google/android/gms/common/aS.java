/*
 * Hands its bytes to the h$ac constructor and answers b() with h$a.a.
 */
package com.google.android.gms.common;

final class aS extends h$ac {
    aS(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
