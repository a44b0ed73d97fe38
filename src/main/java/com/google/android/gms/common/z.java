/*
 * Same shape as w: constructor bytes go to the superclass, and b returns h$a.a of a constant
 * literal.
 */
package com.google.android.gms.common;

final class z extends h$ac {
    z(byte[] altString) {
        super(altString);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
