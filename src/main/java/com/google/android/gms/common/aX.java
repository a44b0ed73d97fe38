/*
 * Gives its bytes to h$ac's constructor and answers b() with h$a.a.
 */
package com.google.android.gms.common;

final class aX extends h$ac {
    aX(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
