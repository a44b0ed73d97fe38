/*
 * Stand-in for Play Services' result callback (Play Services can't be had).
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;

public interface n {
    void zzr(Status result);
}
