/*
 * Stand-in for Play Services' result type (Play Services can't be had): what an API call gives.
 */
package com.google.android.gms.common.api;

public interface c {
}
