/*
 * Passes its bytes to h$ac and supplies b() from h$a.a.
 */
package com.google.android.gms.common;

final class cB extends h$ac {
    cB(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
