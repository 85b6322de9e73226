/*
 * Tests SystemUtil's memory check against byte-size and percentage limits, the argument and state
 * checks on construction and on the timer, and the timer's dispatch to runCheckTrue or
 * runCheckFalse. The timer tests subclass SystemUtil so each callback counts down a latch the test
 * thread can wait on, with a 1-byte limit forcing the false path and Long.MAX_VALUE the true one.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * <p>SystemUtilのテストです。</p>
 */
public class SystemUtilTest
{
	/**
	 * <p>タイマーからのrunCheckTrue、runCheckFalseを待ち合わせるSystemUtilです。</p>
	 */
	private static class LatchSystemUtil extends SystemUtil
	{
		/**
		 * Each latch starts at 1, so one callback releases a waiting await and getCount later
		 * shows whether that callback ran.
		 */
		final CountDownLatch checkTrue = new CountDownLatch(1);
		final CountDownLatch checkFalse = new CountDownLatch(1);

		LatchSystemUtil(long maximizeMemorySize)
		{
			super(MAXIMIZE_USEDMEMORY_SIZE, maximizeMemorySize, 0);
		}

		protected void runCheckTrue() {
			checkTrue.countDown();
		}

		protected void runCheckFalse() {
			checkFalse.countDown();
		}
	}


	/**
	 * <p>容量と使用率の上限でcheckが判定することを確かめます。</p>
	 */
	@Test
	public void checkAgainstSizeAndPercentage() {
		assertTrue(new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_SIZE, Long.MAX_VALUE, 0).check());
		assertFalse(new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_SIZE, 1, 0).check());
		assertTrue(new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_PERCENTAGE, 0, 100).check());
		// 使用率は確保済みの総量ではなく、最大メモリ容量に対して計算されます。
		int percentage = (int)(SystemUtil.getUsedMemory() * 100 / SystemUtil.getMaxMemory()) + 2;
		assertTrue(SystemUtil.usedMemoryPercentageCheck(percentage));
	}


	/**
	 * <p>不正な上限が例外になることを確かめます。</p>
	 */
	@Test
	public void badLimitsAreRejected() {
		// Zero limits are rejected in the mode that uses them, and the percentage is refused at 0
		// and 101 though accepted at 100 above.
		try {
			new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_SIZE, 0, 50);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_PERCENTAGE, 1024, 0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			SystemUtil.usedMemorySizeCheck(0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			SystemUtil.usedMemoryPercentageCheck(0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			SystemUtil.usedMemoryPercentageCheck(101);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			new SystemUtil(SystemUtil.MAXIMIZE_USEDMEMORY_PERCENTAGE, 0, 101);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}


	/**
	 * <p>タイマーがcheckの結果に応じてrunCheckFalse、runCheckTrueを起動することを確かめます。</p>
	 */
	@Test
	public void timerCallsRunCheckFalseAndTrue() throws InterruptedException {
		LatchSystemUtil overLimit = new LatchSystemUtil(1);
		overLimit.timerStart(10);
		try {
			assertTrue(overLimit.checkFalse.await(10, TimeUnit.SECONDS));
		} finally {
			// Cancelling in finally stops the 10 ms timer even when the await times out or the
			// assertion fails.
			overLimit.timerCancel();
		}

		LatchSystemUtil underLimit = new LatchSystemUtil(Long.MAX_VALUE);
		underLimit.timerStart(10);
		try {
			assertTrue(underLimit.checkTrue.await(10, TimeUnit.SECONDS));
		} finally {
			underLimit.timerCancel();
		}
		assertEquals(1, overLimit.checkTrue.getCount());
		assertEquals(1, underLimit.checkFalse.getCount());
	}


	/**
	 * <p>タイマーの起動と停止の状態を確かめます。</p>
	 */
	@Test
	public void timerStartAndCancelFollowState() {
		SystemUtil system = new SystemUtil(0, 0, 0);
		try {
			// An interval of 0 is rejected as an argument, while cancelling a timer never started
			// is a state error.
			system.timerStart(0);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			system.timerCancel();
			fail();
		} catch (IllegalStateException expected) {
		}

		system.timerStart(60000);
		try {
			assertTrue(system.isRunTimer());
			system.timerStart(60000);
			fail();
		} catch (IllegalStateException expected) {
		} finally {
			system.timerCancel();
		}
		assertFalse(system.isRunTimer());
	}
}
