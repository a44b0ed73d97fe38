/*
 * Stand-in for Play Services' common API constants (Play Services can't be had): the key its
 * calls are bound to.
 */
package com.google.android.gms.b;

final class Z {
    static final Object a = new Object();
}
