package com.google.android.gms.common;

final class T extends h$ac {

    /**
     * Creates a new instance with the given bytes.
     *
     * @param bytes the bytes
     */
    T(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
