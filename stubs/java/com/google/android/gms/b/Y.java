/*
 * Stand-in for Play Services' service callback (Play Services can't be had): the service answers
 * with a status code.
 */
package com.google.android.gms.b;

public abstract class Y {
    public abstract void a(int statusCode);
}
