/*
 * A stopwatch that records a start time, takes the elapsed milliseconds on stop, and checks them
 * against optional upper and lower limits, where a negative limit means no limit. start clears the
 * previous figures before reading the clock, stop sets the difference and then runs check, and
 * check calls the checkTrue or checkFalse hook with the result. The measuring methods are
 * synchronized on the instance.
 */
package jp.velnenex.java.util;

/**
 * <p>時刻操作のユーティリティです。これを継承して新しい時刻操作ユーティリティとして利用します。</p>
 */
public class TimeUtil
{
	/**
	 * <p>処理時間(stopメソッドでの計測)の終了時刻</p>
	 */
	private long stop		= 0;

	/**
	 * <p>処理時間(startメソッドでの計測)の開始時刻</p>
	 */
	private long start		= 0;

	/**
	 * <p>処理時間(stopメソッドの計測結果)の差分</p>
	 */
	private long diff		= 0;

	/**
	 * <p>最大の処理時間を設定しておきます。</p>
	 * <p>この時間が-1以外の設定値で、これを超える処理時間の場合、checkはfalseを返します</p>
	 */
	private long maxMilliSecond = -1;

	/**
	 * <p>最低の処理時間を設定しておきます。</p>
	 * <p>この時間が-1以外の設定値で、これ未満の処理時間の場合、checkはfalseを返します</p>
	 */
	private long minMilliSecond = -1;




	/**
	 * <p>コンストラクタ</p>
	 */
	public TimeUtil() {
		this(-1, -1);
	}




	/**
	 * <p>コンストラクタ</p>
	 *
	 * @param maxMilliSecond		最大の処理時間
	 * @param minMilliSecond		最低の処理時間
	 *
	 * @throws IllegalArgumentException
	 *		 両方が0以上で、最大の処理時間が最低の処理時間より小さい場合に投げられます。
	 */
	public TimeUtil(long maxMilliSecond, long minMilliSecond) {

		// The two limits are compared with each other only when both are zero or more, e.g. (100,
		// 200) throws while (100, -1) or (-1, 200) is accepted.
		if (	(maxMilliSecond >= 0)
			&&	(minMilliSecond >= 0)
			&&	(maxMilliSecond < minMilliSecond)
			) {
			throw new IllegalArgumentException();
		}

		this.maxMilliSecond	= maxMilliSecond;
		this.minMilliSecond	= minMilliSecond;


		// 時間差分をクリアしておきます。
		clear();
	}




	/**
	 * <p>処理時間の計測をスタートさせます。</p>
	 * <p>すでに計測済みの場合、計測値を破棄して新しい計測を開始させます。</p>
	 */
	public synchronized void start() {

		// 計測クリア
		clear();

		// スタートタイム
		start = System.currentTimeMillis();
	}



	/**
	 * <p>処理時間の計測をストップさせます。</p>
	 *
	 * @return		計測結果が設定範囲内の場合、trueを返します。 
	 */
	public synchronized boolean stop() {

		// ストップタイム
		stop = System.currentTimeMillis();

		// 時間差分
		diff = stop - start;


		// 計測チェック
		return check();
	}



	/**
	 * <p>処理時間が設定範囲か否かをチェックします。</p>
	 *
	 * @return		計測結果が設定範囲内の場合、trueを返します。 
	 */
	public synchronized boolean check() {
		boolean isValid = true;


		// Both limits are inclusive: with a maximum of 100, a diff of 100 passes and 101 fails.
		// The finally block runs checkTrue or checkFalse on every call, including the call from
		// stop, and an exception from a hook replaces the return value.
		try {
			// 最大設定値が-1以外の場合に、それを超える時間がかかっている場合、falseを返す
			if (	(maxMilliSecond >= 0)
				&&	(diff > maxMilliSecond)
				) {
				isValid = false;
				return false;
			}

			// 最低設定値が-1以外の場合に、それ未満の時間しかかかっていない場合、falseを返す
			else if (	(minMilliSecond >= 0)
				&&	(diff < minMilliSecond)
				) {
				isValid = false;
				return false;
			}

			// 上記チェックをパスした場合
			else {
				return true;
			}


		} finally {
			if (isValid) {
				checkTrue();
			} else {
				checkFalse();
			}
		}
	}



	/**
	 * <p>処理時間を返します。</p>
	 *
	 * @return		処理時間(ミリ秒) 
	 */
	public synchronized long getDiff() {
		return diff;
	}



	/**
	 * <p>処理時間計測をクリアします。</p>
	 */
	public synchronized void clear() {
		start	= 0;
		stop	= 0;
		diff	= 0;
	}



	/**
	 * <p>checkメソッドがtrueの場合、起動するメソッドです。</p>
	 */
	protected void checkTrue() {
	}



	/**
	 * <p>checkメソッドがfalseの場合、起動するメソッドです。</p>
	 */
	protected void checkFalse() {
	}


}
