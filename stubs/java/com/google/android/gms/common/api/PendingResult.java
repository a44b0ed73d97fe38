/*
 * Stand-in for Play Services' pending result (Play Services can't be had): the type of an API
 * call whose result comes later.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult {
}
