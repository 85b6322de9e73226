/*
 * Tests that TimeUtil.stop() returns whether elapsed time lies within the constructor's maximum
 * and minimum, firing checkTrue or checkFalse, and that a maximum below the minimum is refused.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * <p>TimeUtilのテストです。</p>
 */
public class TimeUtilTest
{
	/**
	 * <p>checkTrue、checkFalseの起動を記録するTimeUtilです。</p>
	 */
	private static class RecordingTimeUtil extends TimeUtil
	{
		String fired = "";

		RecordingTimeUtil(long maxMilliSecond, long minMilliSecond)
		{
			super(maxMilliSecond, minMilliSecond);
		}

		protected void checkTrue() {
			// Appending instead of setting shows both which callbacks ran and how often;
			// "truefalse" would reveal a double call.
			fired += "true";
		}

		protected void checkFalse() {
			fired += "false";
		}
	}


	/**
	 * <p>範囲内の処理時間でtrueを返し、checkTrueを起動することを確かめます。</p>
	 */
	@Test
	public void stopInsideBoundsFiresCheckTrue() {
		RecordingTimeUtil time = new RecordingTimeUtil(60000, 0);
		time.start();
		assertTrue(time.stop());
		assertEquals("true", time.fired);
	}


	/**
	 * <p>最低未満、最大超過の処理時間でfalseを返し、checkFalseを起動することを確かめます。</p>
	 */
	@Test
	public void stopOutsideBoundsFiresCheckFalse() throws InterruptedException {
		RecordingTimeUtil tooShort = new RecordingTimeUtil(-1, 60000);
		tooShort.start();
		assertFalse(tooShort.stop());
		assertEquals("false", tooShort.fired);

		RecordingTimeUtil tooLong = new RecordingTimeUtil(0, -1);
		tooLong.start();
		// Sleeping 20 ms puts the elapsed time above the 0 ms maximum, so the failure comes from
		// that bound.
		Thread.sleep(20);
		assertFalse(tooLong.stop());
		assertEquals("false", tooLong.fired);
	}


	/**
	 * <p>最大が最低より小さい設定を拒否することを確かめます。</p>
	 */
	@Test(expected = IllegalArgumentException.class)
	public void maxBelowMinIsRejected() {
		new TimeUtil(100, 200);
	}
}
