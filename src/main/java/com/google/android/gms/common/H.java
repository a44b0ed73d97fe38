package com.google.android.gms.common;

final class H extends h$ac {

    /**
     * Creates a new instance with the given bytes.
     *
     * @param bytes the bytes
     */
    H(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return h$a.a("");
    }
}
