/*
 * Passes its bytes to h$ac and supplies b() from h$a.a.
 */
package com.google.android.gms.common;

final class cA extends h$ac {
    cA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
