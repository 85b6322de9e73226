/*
 * Checks DateUtil's day and month arithmetic, formatting, day-name parsing and validation on dates
 * chosen at month ends, year ends and the leap February of 2024 against the common one of 2023.
 * Arithmetic tests re-read each input after the call, expecting a new Calendar rather than a
 * changed argument, and validation tests pin both result codes and exact exception messages.
 */
package jp.velnenex.java.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.velnenex.java.lang.DateFormatException;

import org.junit.Test;

/**
 * <p>DateUtilのテストです。</p>
 */
public class DateUtilTest
{
	/**
	 * <p>日付文字列(yyyyMMdd)を返します。</p>
	 */
	private static String ymd(Calendar date) {
		// Fixes the pattern explicitly so these assertions do not depend on what the one-argument
		// getString uses by default.
		return DateUtil.getString(date, DateUtil.FORMAT_YYYYMMDD);
	}


	/**
	 * <p>昨日・明日が月末、年末、閏年の2月をまたぎ、元の日付を変えないことを確かめます。</p>
	 */
	@Test
	public void yesterdayAndTomorrowCrossMonthAndYearEnds() {
		Calendar march = new GregorianCalendar(2024, Calendar.MARCH, 1);
		assertEquals("20240229", ymd(DateUtil.getYesterday(march)));
		assertEquals("20240301", ymd(march));
		assertEquals("20231231", ymd(DateUtil.getYesterday(new GregorianCalendar(2024, Calendar.JANUARY, 1))));
		assertEquals("20240519", ymd(DateUtil.getYesterday(new GregorianCalendar(2024, Calendar.MAY, 20))));

		Calendar december = new GregorianCalendar(2024, Calendar.DECEMBER, 31);
		assertEquals("20250101", ymd(DateUtil.getTomorrow(december)));
		assertEquals("20241231", ymd(december));
		// In the leap year the day after February 29 is March 1, and the day after February 28 is
		// the 29th, not March 1.
		assertEquals("20240301", ymd(DateUtil.getTomorrow(new GregorianCalendar(2024, Calendar.FEBRUARY, 29))));
		assertEquals("20240229", ymd(DateUtil.getTomorrow(new GregorianCalendar(2024, Calendar.FEBRUARY, 28))));
	}


	/**
	 * <p>先月・来月が年末をまたぎ、月末の日は短い月の末日になり、元の日付を変えないことを確かめます。</p>
	 */
	@Test
	public void lastAndNextMonthCrossYearEnd() {
		Calendar january = new GregorianCalendar(2024, Calendar.JANUARY, 15);
		assertEquals("20231215", ymd(DateUtil.getLastMonth(january)));
		assertEquals("20240115", ymd(january));
		// March 31 has no counterpart in February, so the expected result is clamped to the last
		// day, February 29 in 2024.
		assertEquals("20240229", ymd(DateUtil.getLastMonth(new GregorianCalendar(2024, Calendar.MARCH, 31))));

		Calendar december = new GregorianCalendar(2024, Calendar.DECEMBER, 15);
		assertEquals("20250115", ymd(DateUtil.getNextMonth(december)));
		assertEquals("20241215", ymd(december));
		assertEquals("20240229", ymd(DateUtil.getNextMonth(new GregorianCalendar(2024, Calendar.JANUARY, 31))));
	}


	/**
	 * <p>書式指定と既定の書式(yyyyMMdd)で文字列にすることを確かめます。</p>
	 */
	@Test
	public void getStringWithPatternAndDefault() {
		// The time 07:08 is set so the patterned call can show it and the default call can be seen
		// to drop it.
		Calendar date = new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 8);
		assertEquals("2024/03/05 07:08", DateUtil.getString(date, "yyyy/MM/dd HH:mm"));
		assertEquals("20240305", DateUtil.getString(date));
	}


	/**
	 * <p>今を起点とする日付文字列が、対応する日付のgetStringと一致することを確かめます。</p>
	 */
	@Test
	public void currentDateStringsMatchTheirCalendars() {
		assertEquals(DateUtil.getString(DateUtil.getYesterday()), DateUtil.getYesetdayString());
		assertEquals(DateUtil.getString(DateUtil.getTomorrow()), DateUtil.getTomorrowString());
		assertEquals(DateUtil.getString(Calendar.getInstance()), DateUtil.getTodayString());
		assertEquals(DateUtil.getString(DateUtil.getLastMonth(), "yyyyMM"), DateUtil.getLastMonthString());
		assertEquals(DateUtil.getString(DateUtil.getNextMonth(), "yyyyMM"), DateUtil.getNextMonthString());
		assertEquals(DateUtil.getString(Calendar.getInstance(), "yyyyMM"), DateUtil.getThisMonthString());
	}


	/**
	 * <p>曜日の文字列がCalendarの曜日定数になり、それ以外を拒否することを確かめます。</p>
	 */
	@Test
	public void toDayOfWeekConvertsEachDayName() {
		String[] names = {"日", "月", "火", "水", "木", "金", "土"};
		int[] days = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
				Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], days[i], DateUtil.toDayOfWeek(names[i]));
		}
		for (String invalid : new String[] {"", "月曜", null}) {
			try {
				DateUtil.toDayOfWeek(invalid);
				// fail throws AssertionError, which the IllegalArgumentException catch does not
				// swallow, so a call that returns normally fails the test.
				fail(invalid);
			} catch (IllegalArgumentException expected) {
			}
		}
	}


	/**
	 * <p>日付の検証結果を確かめます。</p>
	 */
	@Test
	public void validateChecksMonthThenDay() throws DateFormatException {
		assertEquals(DateUtil.VALIDATE_NORMAL, DateUtil.validate("20240315", DateUtil.FORMAT_YYYYMMDD));
		assertEquals(DateUtil.VALIDATE_MONTH_OVERRANGE, DateUtil.validate("20241301", DateUtil.FORMAT_YYYYMMDD));
		// Month 13 must be reported as a month error and not a day error, so the month is judged
		// before the day.
		assertNotEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("20241301", DateUtil.FORMAT_YYYYMMDD));
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("20240431", DateUtil.FORMAT_YYYYMMDD));
		assertEquals(DateUtil.VALIDATE_NORMAL, DateUtil.validate("20240229", DateUtil.FORMAT_YYYYMMDD));
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("20240230", DateUtil.FORMAT_YYYYMMDD));
		// 2023 is not a leap year, so February 29 is a day error while the month itself stays
		// valid.
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("20230229", DateUtil.FORMAT_YYYYMMDD));
		assertNotEquals(DateUtil.VALIDATE_MONTH_OVERRANGE, DateUtil.validate("20230229", DateUtil.FORMAT_YYYYMMDD));
		// With no year in the format, 0229 is accepted but 0230 is not.
		assertEquals(DateUtil.VALIDATE_NORMAL, DateUtil.validate("0229", DateUtil.FORMAT_MMDD));
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("0230", DateUtil.FORMAT_MMDD));
		assertEquals(DateUtil.VALIDATE_NORMAL, DateUtil.validate("31", DateUtil.FORMAT_DD));
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("32", DateUtil.FORMAT_DD));
		// Day-only input: 31 passes while 32 and 00 are both day errors, so zero counts as out of
		// range.
		assertEquals(DateUtil.VALIDATE_DAY_OVERRANGE, DateUtil.validate("00", DateUtil.FORMAT_DD));
	}


	/**
	 * <p>長さ、文字、書式が不正な場合にDateFormatExceptionが投げられることを確かめます。</p>
	 */
	@Test
	public void validateRejectsBadInput() {
		// Each row is input, format and exact expected message: seven characters trip the length
		// check, a letter among eight the character check, and the dashed pattern the format
		// check.
		String[][] cases = {
				{"2024031", DateUtil.FORMAT_YYYYMMDD, "date is illegal-length."},
				{"2024031x", DateUtil.FORMAT_YYYYMMDD, "date is illegal-format."},
				{"2024-03-15", "yyyy-MM-dd", "format is illegal."}
			};
		for (String[] input : cases) {
			try {
				DateUtil.validate(input[0], input[1]);
				fail(input[0] + " " + input[1]);
			} catch (DateFormatException exception) {
				assertEquals(input[2], exception.getMessage());
			}
		}
	}
}
