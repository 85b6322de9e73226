/*
 * Static helpers that move a Calendar one day or one month forward or back, format a Calendar with
 * a SimpleDateFormat pattern, map single-character day names to Calendar weekday constants, and
 * check that a numeric date string has its month and day in range. The Calendar methods read their
 * argument's year, month and day but set fields only on a clone, or on a new instance for the
 * current time when given null. Because only year, month and day are set, the time of day carries
 * through. The String wrappers chain these methods: for example the yesterday string calls
 * getYesterday() with no argument and passes the result to getString with the chosen pattern.
 * validate first splits the string through the private dateSplit, which accepts only the nine
 * pattern constants, and then tests the month range before any day limit.
 */
package jp.velnenex.java.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * <p>時刻操作のユーティリティです。これを継承して新しい時刻操作ユーティリティとして利用します。</p>
 */
public class DateUtil
{
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YYYYMMDD = "yyyyMMdd";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YYYYMM = "yyyyMM";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YYMMDD = "yyMMdd";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YYMM = "yyMM";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_MMDD = "MMdd";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YYYY = "yyyy";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_YY = "yy";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_MM = "MM";
	/** <p>書式フォーマット:GregorianCalendar形式.</p> */
	public static final String FORMAT_DD = "dd";


	/** <p>日数:1月.<p> */
	public static final int JANUARY_DAYS = 31;
	/** <p>日数:2月.<p> */
	public static final int FEBRUARY_DAYS = 29;
	/** <p>日数:平年の2月.<p> */
	public static final int FEBRUARY_NORMAL_DAYS = 28;
	/** <p>日数:閏年の2月.<p> */
	public static final int FEBRUARY_LEAP_DAYS = 29;
	/** <p>日数:3月.<p> */
	public static final int MARCH_DAYS = 31;
	/** <p>日数:4月.<p> */
	public static final int APRIL_DAYS = 30;
	/** <p>日数:5月.<p> */
	public static final int MAY_DAYS = 31;
	/** <p>日数:6月.<p> */
	public static final int JUNE_DAYS = 30;
	/** <p>日数:7月.<p> */
	public static final int JULY_DAYS = 31;
	/** <p>日数:8月.<p> */
	public static final int AUGUST_DAYS = 31;
	/** <p>日数:9月.<p> */
	public static final int SEPTEMBER_DAYS = 30;
	/** <p>日数:10月.<p> */
	public static final int OCTOBER_DAYS = 31;
	/** <p>日数:11月.<p> */
	public static final int NOVEMBER_DAYS = 30;
	/** <p>日数:12月.<p> */
	public static final int DECEMBER_DAYS = 31;


	/** <p>月:1月.<p> */
	public static final int JANUARY = Calendar.JANUARY + 1;
	/** <p>月:2月.<p> */
	public static final int FEBRUARY = Calendar.FEBRUARY + 1;
	/** <p>月:閏年の2月.<p> */
	public static final int FEBRUARY_LEAP = 13;
	/** <p>月:平年の2月.<p> */
	public static final int FEBRUARY_NORMAL = FEBRUARY_LEAP + 1;
	/** <p>月:3月.<p> */
	public static final int MARCH = Calendar.MARCH + 1;
	/** <p>月:4月.<p> */
	public static final int APRIL = Calendar.APRIL + 1;
	/** <p>月:5月.<p> */
	public static final int MAY = Calendar.MAY + 1;
	/** <p>月:6月.<p> */
	public static final int JUNE = Calendar.JUNE + 1;
	/** <p>月:7月.<p> */
	public static final int JULY = Calendar.JULY + 1;
	/** <p>月:8月.<p> */
	public static final int AUGUST = Calendar.AUGUST + 1;
	/** <p>月:9月.<p> */
	public static final int SEPTEMBER = Calendar.SEPTEMBER + 1;
	/** <p>月:10月.<p> */
	public static final int OCTOBER = Calendar.OCTOBER + 1;
	/** <p>月:11月.<p> */
	public static final int NOVEMBER = Calendar.NOVEMBER + 1;
	/** <p>月:12月.<p> */
	public static final int DECEMBER = Calendar.DECEMBER + 1;


	/** <p>月:未定義.<p> */
	public static final int UNDEFINED_MONTH = 0;
	/** <p>月：1年の最小値（最初の月）<p> */
	public static final int MIN_MONTH_OF_YEAR = JANUARY;
	/** <p>月：1年の最大値（最終の月）<p> */
	public static final int MAX_MONTH_OF_YEAR = DECEMBER;
	/** <p>日付：1月の最小値<p> */
	public static final int MIN_DAY_OF_MONTH = 1;
	/** <p>日付：1月の最大値<p> */
	public static final int MAX_DAY_OF_MONTH = 31;


	/** <p>日付バリデート：正常.<p> */
	public static final int VALIDATE_NORMAL = 0;
	/** <p>日付バリデーション：月がオーバーレンジ.<p> */
	public static final int VALIDATE_MONTH_OVERRANGE = 1;
	/** <p>日付バリデーション：日がオーバーレンジ.<p> */
	public static final int VALIDATE_DAY_OVERRANGE = 2;



	/**
	 * <p>昨日を返します。</p>
	 *
	 * @return 昨日。
	 */
	public static Calendar getYesterday() {
		// Passing null makes the overload below start from the current date and time.
		return getYesterday(null);
	}


	/**
	 * <p>昨日を返します。</p>
	 * 
	 * @param date
	 *		起点とする日付。
	 *		<br>
	 *		nullの場合、今の日付が起点となります。
	 * @return 昨日。
	 */
	public static Calendar getYesterday(Calendar date) {
		// Null means now; otherwise the work is done on a clone, so the set calls below never
		// touch the caller's Calendar.
		if (date == null) {
			date = Calendar.getInstance();
		} else {
			date = (Calendar)date.clone();
		}
		final int THIS_YEAR = date.get(Calendar.YEAR);
		// This month value is zero-based as in Calendar, so January is 0 and December is 11; it is
		// compared with the Calendar constants below, not with this class's one-based JANUARY to
		// DECEMBER.
		final int THIS_MONTH = date.get(Calendar.MONTH);
		final int THIS_DATE = date.get(Calendar.DATE);

		final int JANUARY_FIRST = Calendar.JANUARY;
		final int DECEMBER_LAST = Calendar.DECEMBER;


		// ◆１月１日の場合
		if ((THIS_DATE == date.getActualMinimum(Calendar.DATE))
			&&	(THIS_MONTH == JANUARY_FIRST)) {
			// January 1 steps back to December 31 of the prior year, e.g. 2024-01-01 becomes
			// 2023-12-31; year and month are set first so that getActualMaximum reads December's
			// length.
			date.set(Calendar.YEAR, THIS_YEAR - 1);
			date.set(Calendar.MONTH, DECEMBER_LAST);
			date.set(Calendar.DATE, date.getActualMaximum(Calendar.DATE));


		// ◆１日の場合
		} else if (THIS_DATE == date.getActualMinimum(Calendar.DATE)) {
			// The day is still 1 when the month is stepped back, so no day overflow can occur, and
			// getActualMaximum then gives the earlier month's length, e.g. 2024-03-01 becomes
			// 2024-02-29 and 2023-03-01 becomes 2023-02-28.
			date.set(Calendar.MONTH,  THIS_MONTH - 1);
			date.set(Calendar.DATE, date.getActualMaximum(Calendar.DATE));

		// ◆上記以外
		} else {
			// Any other day is decremented within the same month, e.g. 2024-03-15 becomes
			// 2024-03-14.
			date.set(Calendar.DATE, THIS_DATE - 1);
		}


		return date;
	}



	/**
	 * <p>明日を返します。</p>
	 *
	 * @return 明日。
	 */
	public static Calendar getTomorrow() {
		return getTomorrow(null);
	}


	/**
	 * <p>明日を返します。</p>
	 * 
	 * @param date
	 *		起点とする日付。
	 *		<br>
	 *		nullの場合、今の日付が起点となります。
	 * @return 明日。
	 */
	public static Calendar getTomorrow(Calendar date) {
		// Null means now; otherwise a clone is shifted and the caller's Calendar is left as it
		// was.
		if (date == null) {
			date = Calendar.getInstance();
		} else {
			date = (Calendar)date.clone();
		}
		final int THIS_YEAR = date.get(Calendar.YEAR);
		final int THIS_MONTH = date.get(Calendar.MONTH);
		final int THIS_DATE = date.get(Calendar.DATE);

		final int JANUARY_FIRST = Calendar.JANUARY;
		final int DECEMBER_LAST = Calendar.DECEMBER;


		// ◆１２月３１日の場合
		if ((THIS_DATE == date.getActualMaximum(Calendar.DATE))
			&&	(THIS_MONTH == DECEMBER_LAST)) {
			// December 31 moves to January 1 of the next year, e.g. 2024-12-31 becomes 2025-01-01.
			date.set(Calendar.YEAR, THIS_YEAR + 1);
			date.set(Calendar.MONTH, JANUARY_FIRST);
			date.set(Calendar.DATE, date.getActualMinimum(Calendar.DATE));


		// ◆ＸＸ日かつ、１２月以外の場合
		} else if (THIS_DATE == date.getActualMaximum(Calendar.DATE)) {
			// On the last day of any other month the month is raised and the day is then set to
			// the minimum of 1, e.g. 2024-01-31 becomes 2024-02-01 and 2024-02-29 becomes
			// 2024-03-01.
			date.set(Calendar.MONTH,  THIS_MONTH + 1);
			date.set(Calendar.DATE, date.getActualMinimum(Calendar.DATE));

		// ◆上記以外
		} else {
			// Any other day is incremented within the same month, e.g. 2024-03-15 becomes
			// 2024-03-16.
			date.set(Calendar.DATE, THIS_DATE + 1);
		}


		return date;
	}



	/**
	 * <p>文字列を返します。</p>
	 *
	 * @param date	時刻。{@code Calendar}形式。
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 時刻文字列。
	 */
	public static String getString(Calendar date, String format) {
		// Null formats the current time; otherwise a clone is formatted, so the argument is only
		// read.
		if (date == null) {
			date = Calendar.getInstance();
		} else {
			date = (Calendar)date.clone();
		}
		// A new SimpleDateFormat is built on each call with the default locale; any
		// SimpleDateFormat pattern works here, not just this class's constants, and an invalid
		// pattern makes the constructor throw IllegalArgumentException.
		DateFormat formatter = new SimpleDateFormat(format);
		// getTime keeps only the instant, so the Calendar's own time zone is not used and the date
		// is rendered in the formatter's default zone, e.g. yyyyMMdd gives "20240301" for 1 March
		// 2024 in that zone.
		return formatter.format(date.getTime());
	}



	/**
	 * <p>文字列を返します。</p>
	 *
	 * @param date	時刻。{@code Calendar}形式。
	 * @return 時刻文字列。yyyyMMdd 形式。
	 */
	public static String getString(Calendar date) {
		// Defaults to yyyyMMdd, e.g. "20240301".
		return getString(date, FORMAT_YYYYMMDD);
	}



	/**
	 * <p>昨日の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 昨日の時刻文字列。
	 */
	public static String getYesetdayString(String format) {
		// The yesterday is always taken from the current date; this wrapper takes no start date.
		final Calendar YESTERDAY = getYesterday();
		return getString(YESTERDAY, format);
	}



	/**
	 * <p>昨日の日付文字列を返します。</p>
	 *
	 * @return 昨日の時刻文字列。yyyyMMdd 形式。
	 */
	public static String getYesetdayString() {
		return getYesetdayString(FORMAT_YYYYMMDD);
	}



	/**
	 * <p>明日の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 明日の時刻文字列。
	 */
	public static String getTomorrowString(String format) {
		// The tomorrow is always taken from the current date; this wrapper takes no start date.
		final Calendar TOMORROW = getTomorrow();
		return getString(TOMORROW, format);
	}



	/**
	 * <p>明日の日付文字列を返します。</p>
	 *
	 * @return 明日の時刻文字列。yyyyMMdd 形式。
	 */
	public static String getTomorrowString() {
		return getTomorrowString(FORMAT_YYYYMMDD);
	}



	/**
	 * <p>本日の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 本日の時刻文字列。
	 */
	public static String getTodayString(String format) {
		// The current instant is formatted directly, with no day shifting.
		return getString(Calendar.getInstance(), format);
	}



	/**
	 * <p>本日の日付文字列を返します。</p>
	 *
	 * @return 本日の時刻文字列。yyyyMMdd 形式。
	 */
	public static String getTodayString() {
		return getTodayString(FORMAT_YYYYMMDD);
	}



	/**
	 * <p>先月を返します。</p>
	 * 
	 * @param date
	 *		起点とする日付。
	 *		<br>
	 *		nullの場合、今の日付が起点となります。
	 * @return 先月。
	 */
	public static Calendar getLastMonth(Calendar date) {
		// 今の日付を取得
		if (date == null) {
			date = Calendar.getInstance();
		} else {
			date = (Calendar)date.clone();
		}
		// These are Calendar's zero-based month values, not this class's one-based constants.
		final int JANUARY_FIRST = Calendar.JANUARY;
		final int DECEMBER_LAST = Calendar.DECEMBER;

		final int THIS_YEAR = date.get(Calendar.YEAR);
		final int THIS_MONTH = date.get(Calendar.MONTH);

		// １月の場合
		if (THIS_MONTH == JANUARY_FIRST) {
			// January becomes December of the previous year with the day kept; both months have 31
			// days, so no day ever needs clamping, e.g. 2024-01-31 becomes 2023-12-31.
			date.set(Calendar.YEAR, THIS_YEAR - 1);
			date.set(Calendar.MONTH, DECEMBER_LAST);

		// ２月以降の場合
		} else {
			// For February through December only the month steps back, e.g. 2024-05-15 becomes
			// 2024-04-15. A day past the end of last month becomes its last day, e.g. 2024-03-31
			// becomes 2024-02-29.
			date.add(Calendar.MONTH, -1);
		}

		// Only year, month and, when add clamps it, the day differ from the starting point; the
		// time of day is unchanged.
		return date;
	}



	/**
	 * <p>先月を返します。</p>
	 * 
	 * @return 先月。nullを返す場合は無し。
	 */
	public static Calendar getLastMonth() {
		return getLastMonth(null);
	}



	/**
	 * <p>来月を返します。</p>
	 * 
	 * @param date
	 *		起点とする日付。
	 *		<br>
	 *		nullの場合、今の日付が起点となります。
	 * 
	 * @return 来月。nullを返す場合は無し。
	 */
	public static Calendar getNextMonth(Calendar date) {
		// 今の日付を取得
		if (date == null) {
			date = Calendar.getInstance();
		} else {
			date = (Calendar)date.clone();
		}
		// These are Calendar's zero-based month values, not this class's one-based constants.
		final int JANUARY_FIRST = Calendar.JANUARY;
		final int DECEMBER_LAST = Calendar.DECEMBER;

		final int THIS_YEAR = date.get(Calendar.YEAR);
		final int THIS_MONTH = date.get(Calendar.MONTH);

		// １２月の場合
		if (THIS_MONTH == DECEMBER_LAST) {
			// December becomes January of the next year with the day kept; both months have 31
			// days, e.g. 2024-12-31 becomes 2025-01-31.
			date.set(Calendar.YEAR, THIS_YEAR + 1);
			date.set(Calendar.MONTH, JANUARY_FIRST);

		// １１月以前の場合
		} else {
			// A day past the end of next month becomes its last day, e.g. 2024-01-31 becomes
			// 2024-02-29.
			date.add(Calendar.MONTH, 1);
		}

		return date;
	}



	/**
	 * <p>来月を返します。</p>
	 * 
	 * @return 来月。nullを返す場合は無し。
	 */
	public static Calendar getNextMonth() {
		return getNextMonth(null);
	}



	/**
	 * <p>先月の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 先月の時刻文字列。
	 */
	public static String getLastMonthString(String format) {
		// The month is taken from the current date, so this wrapper cannot shift from another
		// start date.
		final Calendar LASTMONTH = getLastMonth();
		return getString(LASTMONTH, format);
	}



	/**
	 * <p>先月の日付文字列を返します。</p>
	 *
	 * @return 先月の時刻文字列。yyyyMM　形式。
	 */
	public static String getLastMonthString() {
		// With the yyyyMM default the day is dropped, e.g. on 2024-01-15 the result is "202312".
		return getLastMonthString(FORMAT_YYYYMM);
	}



	/**
	 * <p>来月の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 来月の時刻文字列。
	 */
	public static String getNextMonthString(String format) {
		final Calendar NEXT_MONTH = getNextMonth();
		return getString(NEXT_MONTH, format);
	}



	/**
	 * <p>来月の日付文字列を返します。</p>
	 *
	 * @return 来月の時刻文字列。yyyyMM 形式。
	 */
	public static String getNextMonthString() {
		// With the yyyyMM default the day is dropped, e.g. on 2024-12-15 the result is "202501".
		return getNextMonthString(FORMAT_YYYYMM);
	}



	/**
	 * <p>今月の日付文字列を返します。</p>
	 *
	 * @param format
	 *		書式フォーマット。{@code SimpleDateFormat}形式。
	 * @return 今月の時刻文字列。
	 */
	public static String getThisMonthString(String format) {
		// This is the same as the today string apart from the default pattern; the day is dropped
		// only if the pattern leaves it out.
		return getString(Calendar.getInstance(), format);
	}



	/**
	 * <p>今月の日付文字列を返します。</p>
	 *
	 * @return 今月の時刻文字列。yyyyMM 形式。
	 */
	public static String getThisMonthString() {
		// yyyyMM drops the day, e.g. 2024-03-15 gives "202403".
		return getThisMonthString(FORMAT_YYYYMM);
	}



	/**
	 * <p>曜日文字列を数値曜日へ変換します。</p>
	 *
	 * @param dayOfWeek 曜日の文字列。
	 * @return {@code Calendar}の曜日定数に変換された数値。
	 * @throws IllegalArgumentException (RuntimeException)
	 *				曜日文字列が不正な場合に投げられる。
	 */
	public static int toDayOfWeek(String dayOfWeek) {
		// Null is rejected with its own message before any string comparison.
		if (dayOfWeek == null) {
			throw new IllegalArgumentException("Day-of-week-string is null.");
		}

		// The input must equal one of these fixed literals exactly, and no trimming or case folding
		// is done.
		if ("月".equals(dayOfWeek)) {
			// The returned values are java.util.Calendar weekday constants, which run from SUNDAY
			// as 1 to SATURDAY as 7.
			return Calendar.MONDAY;

		} else if ("火".equals(dayOfWeek)) {
			return Calendar.TUESDAY;

		} else if ("水".equals(dayOfWeek)) {
			return Calendar.WEDNESDAY;

		} else if ("木".equals(dayOfWeek)) {
			return Calendar.THURSDAY;

		} else if ("金".equals(dayOfWeek)) {
			return Calendar.FRIDAY;

		} else if ("土".equals(dayOfWeek)) {
			return Calendar.SATURDAY;

		} else if ("日".equals(dayOfWeek)) {
			return Calendar.SUNDAY;

		} else {
			// Anything else ends here, including an empty string or a matching character with
			// extra text around it.
			throw new IllegalArgumentException("Day-of-week-string is invalid.");
		}

	}



	/**
	 * <p>年、月、日からなる日付を検証します。</p>
	 * 
	 * @param date		日付文字列。
	 * @param format	年・月・日の書式文字列。
	 * @return
	 *		リターンコード。リターンコードは以下のいずれかを返す。
	 *		<br>
	 *		VALIDATE_DAY_OVERRANGE
	 *		<br>
	 *		VALIDATE_MONTH_OVERRANGE
	 *		<br>
	 *		VALIDATE_NORMAL
	 * @throws jp.velnenex.java.lang.DateFormatException
	 *				フォーマットが不正、または日付文字列が不正場合に投げられる。
	 */
	public static int validate(String date, String format)
		throws jp.velnenex.java.lang.DateFormatException
	{
		// dateSplit throws DateFormatException for an unknown pattern, a wrong length or a
		// non-numeric part, so from here on there is always a three-element array, and a part the
		// pattern lacks is null. With yyyy or yy alone, month and day are both null, so any number
		// of the right length returns VALIDATE_NORMAL.
		Integer[] iDate = dateSplit(date, format);
		Integer year = iDate[0];
		Integer month = iDate[1];
		Integer day = iDate[2];

		// 月のバリデート
		if (month != null) {
			// The month bounds are Calendar's JANUARY and DECEMBER plus one, so the month must be
			// 1 to 12. Integer parsing accepts a sign, so the yyyyMM string "2024-1" gives month
			// -1 and fails here. This test runs before any day test, so "20241332" reports the
			// month.
			if (	month.intValue() < MIN_MONTH_OF_YEAR
				||	MAX_MONTH_OF_YEAR < month.intValue() ){
				return VALIDATE_MONTH_OVERRANGE;
			}
		}

		// 日のバリデート
		if (day != null) {
			// Day 0 or below fails for every pattern before any month limit is applied, e.g.
			// "1200" with MMdd.
			if (day.intValue() < MIN_DAY_OF_MONTH) {
				return VALIDATE_DAY_OVERRANGE;
			}

			// 月の入力が無い場合
			if (month == null) {
				// With only a day, as with dd, "31" passes and "32" fails.
				if (	(day.intValue() < MIN_DAY_OF_MONTH)
					||	(MAX_DAY_OF_MONTH < day.intValue()) ) {
					// 月が無い場合には、最大限可能な日付(31日)でバリデートする
					return VALIDATE_DAY_OVERRANGE;
				}

			// 月の入力がある場合
			} else {
				// Exactly one branch below matches, because the month has already been limited to
				// 1 to 12.
				final int MONTH = month.intValue();

				if (MONTH == JANUARY) {
					if (day.intValue() > JANUARY_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				} else if (MONTH == FEBRUARY) {
					// 年の指定が無い場合と指定がある場合とで分岐させる
					if (year == null) {
						// Without a year, as with MMdd, February allows 29 days, so "0229" passes
						// and "0230" fails.
						if (day.intValue() > FEBRUARY_LEAP_DAYS) {
							return VALIDATE_DAY_OVERRANGE;
						}

					} else {
						// 閏年を取得するために、Calendarを作成しておく
						GregorianCalendar gCal = new GregorianCalendar();

						// 閏年の場合
						if (gCal.isLeapYear(year.intValue())) {
							// The year is tested exactly as parsed, so a yyMMdd year stays two
							// digits: "230229" gives year 23, not a leap year, and day 29 fails,
							// while "20240229" with yyyyMMdd passes.
							if (day.intValue() > FEBRUARY_LEAP_DAYS) {
								return VALIDATE_DAY_OVERRANGE;
							}

						// 平年の場合
						} else {
							// Common years allow 28 days, e.g. "20230229" with yyyyMMdd returns
							// VALIDATE_DAY_OVERRANGE.
							if (day.intValue() > FEBRUARY_NORMAL_DAYS) {
								return VALIDATE_DAY_OVERRANGE;
							}
						}
					}


				}  else if (MONTH == MARCH) {
					// Each remaining month is checked against its fixed 30- or 31-day constant,
					// e.g. "20240431" fails and "20240430" passes.
					if (day.intValue() > MARCH_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == APRIL) {
					if (day.intValue() > APRIL_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == MAY) {
					if (day.intValue() > MAY_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == JUNE) {
					if (day.intValue() > JUNE_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == JULY) {
					if (day.intValue() > JULY_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == AUGUST) {
					if (day.intValue() > AUGUST_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == SEPTEMBER) {
					if (day.intValue() > SEPTEMBER_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == OCTOBER) {
					if (day.intValue() > OCTOBER_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == NOVEMBER) {
					if (day.intValue() > NOVEMBER_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}


				}  else if (MONTH == DECEMBER) {
					if (day.intValue() > DECEMBER_DAYS) {
						return VALIDATE_DAY_OVERRANGE;
					}
				}
			}
		}


		// ◆正常
		return VALIDATE_NORMAL;
	}



	/**
	 * <p>日付文字列を年、月、日へ分割します。</p>
	 * 
	 * @param date		日付文字列。
	 * @param format	年・月・日の書式文字列。
	 * @return		Integerオブジェクトの配列。はじめから[年][月][日]の順で格納される。
	 * @throws jp.velnenex.java.lang.DateFormatException
	 *				フォーマットが不正、または日付文字列が不正場合に投げられる。
	 */
	private static Integer[] dateSplit(String date, String format)
		throws jp.velnenex.java.lang.DateFormatException
	{
		// A null format fails with NullPointerException at the first equals, and a null date at
		// its length check; neither case becomes DateFormatException. Every branch that does not
		// throw assigns a three-element array in year, month, day order.
		Integer[] ret = null;

		// フォーマット ：	{@value #FORMAT_YYYYMMDD}
		if (format.equals(FORMAT_YYYYMMDD)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YYYYMMDD.length()) {
				// The length must equal the pattern's own length, so "2024031" or "202403011"
				// fails before any parsing.
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length.");
			}

			try {
				// Fixed positions are used: 0-4 for the year, 4-6 for the month and 6-8 for the
				// day, e.g. "20240301" gives 2024, 3 and 1, with the leading zero dropped by
				// parsing.
				ret = new Integer[] {
						new Integer(date.substring(0, 4)),
						new Integer(date.substring(4, 6)),
						new Integer(date.substring(6, 8))
					};
			} catch (NumberFormatException exception) {
				// A NumberFormatException from any part is converted, so the caller sees a single
				// exception type for bad content, e.g. "2024AB01".
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_YYYYMM}
		} else if (format.equals(FORMAT_YYYYMM)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YYYYMM.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// yyyyMM leaves the day null, so validate checks only the month range.
				ret = new Integer[] {
						new Integer(date.substring(0, 4)),
						new Integer(date.substring(4, 6)),
						null
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_YYMMDD}
		} else if (format.equals(FORMAT_YYMMDD)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YYMMDD.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// The two-digit year at positions 0-2 is kept as its plain number, with no century
				// added.
				ret = new Integer[] {
						new Integer(date.substring(0, 2)),
						new Integer(date.substring(2, 4)),
						new Integer(date.substring(4, 6))
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_YYMM}
		} else if (format.equals(FORMAT_YYMM)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YYMM.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// yyMM leaves the day null, and its year is the plain two-digit number.
				ret = new Integer[] {
						new Integer(date.substring(0, 2)),
						new Integer(date.substring(2, 4)),
						null
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_MMDD}
		} else if (format.equals(FORMAT_MMDD)) {
			// ◆入力チェック
			if (date.length() != FORMAT_MMDD.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// MMdd has no year, so validate checks February against 29 days.
				ret = new Integer[] {
						null,
						new Integer(date.substring(0, 2)),
						new Integer(date.substring(2, 4))
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_YYYY}
		} else if (format.equals(FORMAT_YYYY)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YYYY.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// The whole four-character string is the year, and nothing limits its value.
				ret = new Integer[] {
						new Integer(date),
						null,
						null
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_YY}
		} else if (format.equals(FORMAT_YY)) {
			// ◆入力チェック
			if (date.length() != FORMAT_YY.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// The whole two-character string is the year, with no century added.
				ret = new Integer[] {
						new Integer(date),
						null,
						null
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_MM}
		} else if (format.equals(FORMAT_MM)) {
			// ◆入力チェック
			if (date.length() != FORMAT_MM.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// The whole string is the month, which validate then limits to 1 to 12.
				ret = new Integer[] {
						null,
						new Integer(date),
						null
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}


		// フォーマット ：	{@value #FORMAT_DD}
		} else if (format.equals(FORMAT_DD)) {
			// ◆入力チェック
			if (date.length() != FORMAT_DD.length()) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-length."
					);
			}

			try {
				// The whole string is the day, which validate limits to 1 to 31 because no month
				// is present.
				ret = new Integer[] {
						null,
						null,
						new Integer(date)
					};
			} catch (NumberFormatException exception) {
				throw new jp.velnenex.java.lang.DateFormatException(
						"date is illegal-format."
					);
			}

		// その他のフォーマット！
		} else {
			// Any other string is rejected, including a different letter case such as "YYYYMMDD",
			// because formats are matched with equals rather than parsed as patterns.
			throw new jp.velnenex.java.lang.DateFormatException(
					"format is illegal."
				);
		}


		return ret;
	}



	/**
	 * <p>コンストラクタ</p>
	 */
	public DateUtil()
	{
	}
}
