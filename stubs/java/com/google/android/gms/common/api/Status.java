/*
 * Stand-in for Play Services' status (Play Services can't be had): an API call's status code.
 */
package com.google.android.gms.common.api;

public final class Status implements c {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
