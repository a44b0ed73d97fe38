/*
 * Passes the given byte array to the h$ac constructor and overrides b() with h$a.a's result.
 */
package com.google.android.gms.common;

final class co extends h$ac {
    co(byte[] _data) {
        super(_data);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
