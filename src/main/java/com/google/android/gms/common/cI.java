/*
 * Passes its bytes up to h$ac and supplies b through h$a.a.
 */
package com.google.android.gms.common;

final class cI extends h$ac {
    cI(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
