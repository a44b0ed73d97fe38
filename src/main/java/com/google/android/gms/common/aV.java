/*
 * Passes its bytes up to h$ac and answers b() with h$a.a.
 */
package com.google.android.gms.common;

final class aV extends h$ac {
    aV(byte[] bytes) { super(bytes); }

    @Override
    protected final byte[] b() { return h$a.a(""); }
}
