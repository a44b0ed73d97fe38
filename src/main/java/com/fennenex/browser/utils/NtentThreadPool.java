/*
 * Holds one static ExecutorService that getThreadPool creates lazily.
 */
package com.fennenex.browser.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NtentThreadPool {
	private static ExecutorService sNtentThreadPool;

	private static BlockingQueue mBlockingQueue;

	private static BlockingQueue getBlockingQueue() {
		if (mBlockingQueue == null) {
			mBlockingQueue = new LinkedBlockingQueue();
		}
		return mBlockingQueue;
	}

	/**
	 * The size and keep-alive arguments do not shape the result. The first call creates a cached
	 * thread pool, and every call returns that same instance.
	 */
	public static ExecutorService getThreadPool(int corePoolSize,
			int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
		if (sNtentThreadPool == null) {
			sNtentThreadPool = Executors.newCachedThreadPool();
		}
		return sNtentThreadPool;
	}

	/**
	 * Returns null until getThreadPool has been called once.
	 */
	public static ExecutorService getInstance() {
		return sNtentThreadPool;
	}
}
