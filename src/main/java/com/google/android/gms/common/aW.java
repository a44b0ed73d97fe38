/*
 * Forwards its bytes to the h$ac constructor and overrides b() with h$a.a.
 */
package com.google.android.gms.common;

final class aW extends h$ac {
    aW(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
