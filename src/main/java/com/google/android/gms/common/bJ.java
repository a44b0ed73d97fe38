/*
 * Passes constructor bytes to h$ac and answers b() through h$a.a.
 */
package com.google.android.gms.common;

final class bJ extends h$ac {
    bJ(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
