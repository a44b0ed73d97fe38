package com.fennenex.browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennenex.browser.utils.NtentThreadPool;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Lets a test wait for the work the app hands to NtentThreadPool and to the main looper. */
public final class BackgroundWork {

    /** NtentThreadPool's cached pool, counting the work handed to it so that a test can wait for all of it. */
    private static final class CountingPool extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();

        CountingPool() {
            super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            pending.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            pending.decrementAndGet();
        }
    }

    private static final CountingPool POOL = new CountingPool();

    /** Puts the counting pool in NtentThreadPool's place; call before the managers are made. */
    public static void countPoolWork() throws Exception {
        usePool(POOL);
    }

    /** Puts the given pool in NtentThreadPool's place. */
    public static void usePool(ExecutorService pool) throws Exception {
        Field field = NtentThreadPool.class.getDeclaredField("sNtentThreadPool");
        field.setAccessible(true);
        field.set(null, pool);
    }

    /** Waits until the pool is idle and the main looper has run what it posted. */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            waitForPool();
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until the pool has run all the work handed to it. */
    public static void waitForPool() {
        while (POOL.pending.get() > 0) {
            Thread.yield();
        }
    }
}
