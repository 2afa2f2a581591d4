/*
 * Tests the date-formatting helpers and the thread pool. Formatted times must read year.month.day
 * hour:minute with two-digit fields, and null input gives null. Tasks handed to the pool must run
 * on threads other than the caller's.
 */
package com.studio.util;

import static org.junit.Assert.*;

import com.solrevik.util.ui.CoserUiUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UtilTest {

	@Test
	public void timeStringIsZeroPadded() {
		// Calendar.MARCH is month index 2, but the string shows 03, so months print one-based.
		assertEquals("2024.03.05 09:07", Util.getTimeString(new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 7)));
		assertEquals("2024.11.25 17:45", Util.getTimeString(new GregorianCalendar(2024, Calendar.NOVEMBER, 25, 17, 45)));
		assertNull(Util.getTimeString(null));
		assertTrue(Util.getCurrentTimeString().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
		assertTrue(CoserUiUtil.getCurrentDate().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
	}

	@Test
	public void threadPoolRunsTasksOnItsThreads() throws InterruptedException {
		ThreadPool pool = new ThreadPool(2);
		CountDownLatch done = new CountDownLatch(3);
		Set<Thread> threads = ConcurrentHashMap.newKeySet();
		for (int i = 0; i < 3; i++)
			pool.put(() -> {
				threads.add(Thread.currentThread());
				done.countDown();
			});
		// Three count-downs are needed, so all three tasks ran on the two-thread pool; the timeout
		// keeps a stuck pool from hanging the test.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertFalse(threads.contains(Thread.currentThread()));
		pool.shutdown();
	}
}
