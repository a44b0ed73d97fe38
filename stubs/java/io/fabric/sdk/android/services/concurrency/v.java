/*
 * Stand-in for the Fabric SDK's executor: a thread pool for the kits' background work, one thread
 * per processor and one more; idle threads end after a second.
 */
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class v extends ThreadPoolExecutor {

    private v(int threads) {
        super(threads, threads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }

    public static v a() {
        return new v(Runtime.getRuntime().availableProcessors() + 1);
    }
}
