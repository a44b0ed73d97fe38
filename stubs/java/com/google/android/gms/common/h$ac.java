/*
 * Stand-in for Play Services' certificate holder base (Play Services can't be had): a holder is
 * built from bytes, and b() gives its certificate's bytes.
 */
package com.google.android.gms.common;

abstract class h$ac {

    h$ac(byte[] bytes) {
    }

    protected abstract byte[] b();
}
