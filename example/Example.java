/*
 * Validates the first argument as a yyyyMMdd date and, if DateUtil reports it normal, prints the
 * neighbouring days and months, the time spent, and JVM memory figures. A TimeUtil started first
 * brackets only the validation and the date output.
 */
import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.velnenex.java.lang.DateFormatException;
import jp.velnenex.java.util.DateUtil;
import jp.velnenex.java.util.SystemUtil;
import jp.velnenex.java.util.TimeUtil;

/**
 * <p>使用例です。引数の日付(yyyyMMdd)の前後の日付、処理時間、メモリ状態を表示します。</p>
 */
public class Example
{
	/**
	 * <p>使用例を実行します。</p>
	 *
	 * @param args	日付文字列(yyyyMMdd)。
	 */
	public static void main(String[] args) {
		// Bounds of 1000 ms maximum and 0 ms minimum; stop() later returns whether the elapsed
		// time fell inside them.
		TimeUtil time = new TimeUtil(1000, 0);
		time.start();
		try {
			int result = DateUtil.validate(args[0], DateUtil.FORMAT_YYYYMMDD);
			System.out.println("validate " + args[0] + ": " + result);
			if (result != DateUtil.VALIDATE_NORMAL) {
				return;
			}
		} catch (DateFormatException exception) {
			System.out.println("validate " + args[0] + ": " + exception.getMessage());
			return;
		}
		// Validation has passed, so each slice is digits; the month has 1 subtracted because
		// Calendar months start at 0, e.g. 20240315 gives 2024, MARCH (2), 15.
		Calendar day = new GregorianCalendar(Integer.parseInt(args[0].substring(0, 4)),
				Integer.parseInt(args[0].substring(4, 6)) - 1, Integer.parseInt(args[0].substring(6)));
		System.out.println("yesterday:  " + DateUtil.getString(DateUtil.getYesterday(day)));
		System.out.println("tomorrow:   " + DateUtil.getString(DateUtil.getTomorrow(day)));
		System.out.println("last month: " + DateUtil.getString(DateUtil.getLastMonth(day)));
		System.out.println("next month: " + DateUtil.getString(DateUtil.getNextMonth(day)));
		boolean inTime = time.stop();
		System.out.println("time: " + time.getDiff() + " ms, stop(): " + inTime);

		System.out.println("memory: max " + SystemUtil.getMaxMemory() + ", total " + SystemUtil.getTotalMemory()
				+ ", free " + SystemUtil.getFreeMemory() + ", used " + SystemUtil.getUsedMemory() + " bytes");
		SystemUtil system = new SystemUtil(
				SystemUtil.MAXIMIZE_USEDMEMORY_SIZE + SystemUtil.MAXIMIZE_USEDMEMORY_PERCENTAGE,
				SystemUtil.getMaxMemory(), 100);
		System.out.println("check(): " + system.check());
	}
}
