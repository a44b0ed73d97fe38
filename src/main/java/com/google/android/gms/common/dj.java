/*
 * Hands its constructor bytes to h$ac and answers b() through h$a.a.
 */
package com.google.android.gms.common;

final class dj extends h$ac {
    dj(byte[] bytesFromHexString) {
        super(bytesFromHexString);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
