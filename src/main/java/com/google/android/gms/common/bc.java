/*
 * Forwards the bytes to h$ac; its b override returns whatever h$a.a yields.
 */
package com.google.android.gms.common;

final class bc extends h$ac {
    bc(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
