/*
 * Hands constructor bytes to the superclass unchanged; b returns the result of h$a.a on a constant
 * literal.
 */
package com.google.android.gms.common;

final class w extends h$ac {
    w(byte[] restoredString) {
        super(restoredString);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
