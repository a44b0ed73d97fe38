/*
 * Passes constructor bytes to h$ac and answers b() through h$a.a.
 */
package com.google.android.gms.common;

final class bN extends h$ac {
    bN(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
