/*
 * Passes the given bytes to h$ac and answers b with the output of h$a.a.
 */
package com.google.android.gms.common;

final class bh extends h$ac {
    bh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
