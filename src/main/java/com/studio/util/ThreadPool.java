/*
 * Wraps a fixed-size ExecutorService: put submits tasks, and shutdown stops new submissions while
 * queued tasks still run.
 */
package com.studio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 固定大小的线程池
 */
public class ThreadPool {

	private ExecutorService pool;

	public ThreadPool(int threadNumber) {
		
		pool= Executors.newFixedThreadPool(threadNumber);
	}

	/**
	 * 将一个任务加入线程池
	 * 
	 * @param task
	 */
	public void put(Runnable task) {
		pool.submit(task);
	}

	/**
	 * 关闭线程池
	 */
	public void shutdown() {
		pool.shutdown();
	}
}
