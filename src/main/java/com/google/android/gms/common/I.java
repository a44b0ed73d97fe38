package com.google.android.gms.common;

final class I extends h$ac {

    /**
     * Creates a new instance with the given bytes.
     *
     * @param bytes the bytes
     */
    I(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
