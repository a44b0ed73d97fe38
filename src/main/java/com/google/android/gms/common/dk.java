/*
 * Hands its constructor bytes to h$ac and answers b() through h$a.a.
 */
package com.google.android.gms.common;

final class dk extends h$ac {
    dk(byte[] bytesFromHexString) {
        super(bytesFromHexString);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
