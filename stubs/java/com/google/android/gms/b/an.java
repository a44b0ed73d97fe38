/*
 * Stand-in for Play Services' prioritised runnable (Play Services can't be had): runs a task at
 * the given thread priority.
 */
package com.google.android.gms.b;

import android.os.Process;

final class an implements Runnable {

    private final Runnable a;
    private final int b;

    an(Runnable runnable, int priority) {
        this.a = runnable;
        this.b = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.b);
        this.a.run();
    }
}
