/*
 * Stand-in for Play Services' status (Play Services can't be had): made from an API call's status code,
 * which it does not keep.
 */
package com.google.android.gms.common.api;

public final class Status implements c {

    public Status(int statusCode) {
    }
}
