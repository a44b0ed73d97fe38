/*
 * Forwards its byte array to h$ac, and b returns what h$a.a gives.
 */
package com.google.android.gms.common;

final class ce extends h$ac {
    ce(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
