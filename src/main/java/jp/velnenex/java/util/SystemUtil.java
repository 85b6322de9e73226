package jp.velnenex.java.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>システムユーティリティです。これを継承して新しいシステムユーティリティとして利用します。</p>
 * <p>メモリが指定の閾値を越えた場合、あるいはcheckメソッドがfalseを返した場合に</p>
 * <p>リスナを起動する事ができます。</p>
 * <p>コンストラクタのstatus引数でシステムユーティリティのメモリ監視設定を行うことができます。</p>
 * <p>　◆MAXIMIZE_USEDMEMORY_SIZE==1　　→　maximizeMemorySize指定を加味して、チェックを行います。　　　　</p>
 * <p>　◆MAXIMIZE_USEDMEMORY_PERCENTAGE==2　　→　maximizeMemoryPercentage指定を加味して、チェックを行います。</p>
 * <p>　上記のステータスは加算させることができます。</p>
 */
public class SystemUtil
{
	/**
	 * <p>ステータス定数です。</p>
	 * <p>使用メモリを容量(バイト)値で最大制限します。</p>
	 * <p>コンストラクタのstatus引数で有効になります。</p>
	 * 
	 */
	public static final int MAXIMIZE_USEDMEMORY_SIZE	= 1;


	/**
	 * <p>ステータス定数です。</p>
	 * <p>使用メモリをパーセンテージ値で最大制限します。</p>
	 * <p>コンストラクタのstatus引数で有効になります。</p>
	 * 
	 */
	public static final int MAXIMIZE_USEDMEMORY_PERCENTAGE	= 1 << 1;


	/**
	 * <p>最大動作に必要なメモリ容量(バイト)</p>
	 * <p>1以上を設定しなくてはなりません。</p>
	 */
	protected long maximizeMemorySize = 0;

	/**
	 * <p>最大動作に必要なメモリ使用率(%)</p>
	 * <p>0<x<=100の範囲で設定しなくてはなりません。</p>
	 */
	protected int maximizeMemoryPercentage	= 0;

	/**
	 * <p>システムユーティリティのメモリ設定です。</p>
	 */
	private int status	= 0;

	/**
	 * <p>最大メモリ容量設定の利用フラグです。</p>
	 */
	private boolean maximizeUsedMemorySizeFlg			= false;

	/**
	 * <p>最大メモリ使用率設定の利用フラグです。</p>
	 */
	private boolean maximizeUsedMemoryPercentageFlg		= false;

	/**
	 * <p>タイマー設定です。</p>
	 */
	private Timer timer;


	/**
	 * <p>最大利用可能なメモリ容量(バイト)を返します。</p>
	 * 
	 * @return		最大利用可能なメモリ容量(バイト)
	 */
	public static long getMaxMemory()
	{	
		return Runtime.getRuntime().maxMemory();
	}


	/**
	 * <p>インスタンスの生成に利用可能なメモリ容量(バイト)を返します。</p>
	 * 
	 * @return		インスタンスの生成に利用可能なメモリ容量(バイト)
	 */
	public static long getFreeMemory()
	{	
		return Runtime.getRuntime().freeMemory();
	}


	/**
	 * <p>現在確保されているメモリ総量(バイト)を返します。</p>
	 * <p>フリーメモリ容量を含みます。</p>
	 * 
	 * @return		現在確保されているメモリ総量(バイト)
	 */
	public static long getTotalMemory()
	{	
		return Runtime.getRuntime().totalMemory();
	}


	/**
	 * <p>利用されているインスタンス全体のメモリ使用量(バイト)を返します。</p>
	 * 
	 * @return		利用されているインスタンス全体のメモリ使用量(バイト)
	 */
	public static long getUsedMemory()
	{
		// This counts only heap already reserved by the JVM. It does not count the unreserved
		// space up to maxMemory.
		return getTotalMemory() - getFreeMemory();
	}



	/**
	 * <p>コンストラクタです。</p>
	 * 
	 * @param status
	 *			メモリ設定ステータスです。定数は、以下の値が設定可能です。
	 *			<br>
	 *			{@value #MAXIMIZE_USEDMEMORY_SIZE},
	 *			<br>
	 *			{@value #MAXIMIZE_USEDMEMORY_PERCENTAGE}
	 *			</br>
	 *			上記の値は加算させることができます。
	 * @param maximizeMemorySize		最大メモリサイズ(バイト)
	 * @param maximizeMemoryPercentage	最大メモリ使用率(%)
	 */
	public SystemUtil(
			int status,
			long maximizeMemorySize,
			int maximizeMemoryPercentage
		)
	{
		// ステータス入力チェック
		this.status = status;
		// setStatus must run before the checks below, because they read the flags it sets.
		setStatus();


		// メモリサイズチェック
		this.maximizeMemorySize = maximizeMemorySize;
		// The size limit is required only when its flag is set; otherwise any value, including 0,
		// is stored.
		if (this.maximizeUsedMemorySizeFlg
			&&	(maximizeMemorySize <= 0)) {
			throw new IllegalArgumentException();
		}


		// メモリ使用率チェック
		this.maximizeMemoryPercentage = maximizeMemoryPercentage;
		// The percentage is required to be in 0<x<=100 only when its flag is set.
		if (this.maximizeUsedMemoryPercentageFlg
			&&	((maximizeMemoryPercentage <= 0) || (maximizeMemoryPercentage > 100))) {
			throw new IllegalArgumentException();
		}
	}



	/**
	 * <p>メモリ状態をチェックします。</p>
	 * <p>最大メモリ状態を超えた場合にはfalseを返します。</p>
	 * 
	 * @return		正常の場合にはtrue、　異常の場合にはfalseを返します。
	 */
	public boolean check() {
		// The size check runs first and short-circuits, so when it fails the percentage is never
		// computed. With no flags set, check always returns true.
		if (	(maximizeUsedMemorySizeFlg)
			&&	(!usedMemorySizeCheck()) ) {
			return false;

		} else if (	(maximizeUsedMemoryPercentageFlg)
			&&	(!usedMemoryPercentageCheck()) ) {
			return false;

		} else {
			return true;
		}
	}



	/**
	 * <p>メモリ容量のチェックをします。</p>
	 * <p>適当値でない場合（現在の使用量未満の場合）、falseを返します。</p>
	 * 
	 * @return		正常の場合にはtrue、　異常の場合にはfalseを返します。
	 * 
	 * @throws IllegalStateException
	 *			最大メモリ使用量(バイト)の値が不正時に投げられます。
	 */
	public boolean usedMemorySizeCheck() {
		try{
			// The static check's IllegalArgumentException is turned into IllegalStateException,
			// because here the bad value is the object's own setting.
			return usedMemorySizeCheck(maximizeMemorySize);

		} catch (IllegalArgumentException illException) {
			throw new IllegalStateException("The maximizeMemorySize is illegal status.");
		}
	}


	/**
	 * <p>指定値でメモリ容量のチェックをします。</p>
	 * <p>適当値でない場合（現在の使用量未満の場合）、falseを返します。</p>
	 * 
	 * @param maximizeMemorySize 判定する最大メモリ使用量(バイト)
	 * @return		正常の場合にはtrue、　異常の場合にはfalseを返します。
	 * 
	 * @throws IllegalArgumentException
	 *			最大メモリ使用量(バイト)の値が不正時に投げられます。
	 */
	public static boolean usedMemorySizeCheck(long maximizeMemorySize) {
		if (maximizeMemorySize <= 0) {
			throw new IllegalArgumentException("Memory-size <= 0.");
		}

		// 使用量が最大容量を上回っている場合
		if (maximizeMemorySize < getUsedMemory()) {
			return false;

		} else {
			return true;
		}
	}


	/**
	 * <p>最大動作可能なメモリ使用率をチェックします。</p>
	 * 
	 * @return		正常の場合にはtrue、　異常の場合にはfalseを返します。
	 * 
	 * @throws IllegalStateException
	 *			最大動作可能なメモリ使用率の値が不正時に投げられます。
	 */
	public boolean usedMemoryPercentageCheck() {
		try{
			return usedMemoryPercentageCheck(maximizeMemoryPercentage);

		} catch (IllegalArgumentException illException) {
			throw new IllegalStateException("The maximizeMemorySize is illegal status.");
		}
	}


	/**
	 * <p>最大動作可能なメモリ使用率をチェックします。</p>
	 * 
	 * @param maximizeMemoryPercentage	 最大動作可能なメモリ使用率(%)
	 * @return		正常の場合にはtrue、　異常の場合にはfalseを返します。
	 * 
	 * @throws IllegalArgumentException
	 *			最大動作可能なメモリ使用率の値が不正時に投げられます。
	 */
	public static boolean usedMemoryPercentageCheck(int maximizeMemoryPercentage) {
		if (	(maximizeMemoryPercentage <= 0)
			||	(maximizeMemoryPercentage > 100) ) {
			throw new IllegalArgumentException("Memory-size <= 0 or Memory-size > 100.");
		}


		// 使用率を割り出す
		final double USED_PERCENT = ( (double)getUsedMemory() / (double)getMaxMemory() ) * 100;


		// 使用率が最大動作率を上回っている場合
		if (maximizeMemoryPercentage < USED_PERCENT) {
			return false;

		} else {
			return true;
		}
	}






	/**
	 * <p>タイマーを起動して、定期的なメモリチェックを行います。</p>
	 * <p>メモリ異常時には、runCheckFalseメソッドを起動します。</p>
	 * 
	 * @param timer		タイマー間隔(ミリ秒)
	 *
	 * @throws IllegalArgumentException
	 *		 timerの値が0以下の場合に投げられます。
	 *
	 * @throws IllegalStateException
	 *		 既にタイマーが起動している場合に投げられます。
	 */
	public synchronized void timerStart(long timer) {
		// 入力チェック
		if (timer <= 0) {
			throw new IllegalArgumentException("Timer is equal to or less than 0 milliseconds.");
		}

		// 既に起動している場合
		if (this.timer != null) {
			throw new IllegalStateException("Timer is starting now.");
		}


		// チェック用タイマータスクの設定
		TimerTask task = new MemoryCheckTimerTask(this);

		// タイマー設定開始
		this.timer = new Timer();
		// A delay of 0 runs the first check at once, and later checks follow at a fixed delay of
		// timer ms. The Timer thread is not a daemon, so it keeps the JVM alive until timerCancel.
		this.timer.schedule(task, 0, timer);
	}



	/**
	 * <p>タイマーを停止して、定期的なメモリチェックを終了させます。</p>
	 *
	 * @throws IllegalStateException
	 *		 タイマーが起動していない場合に投げられます。
	 */
	public synchronized void timerCancel() {
		// 起動していない場合
		if (this.timer == null) {
			throw new IllegalStateException("Timer is not starting now");
		}


		// タイマーの解除
		this.timer.cancel();
		this.timer = null;
	}



	/**
	 * <p>タイマーが起動しているかを調べます。</p>
	 * 
	 * @return		タイマーを起動している場合はtrue、　起動していない場合はfalseが返却されます。
	 */
	public synchronized boolean isRunTimer() {
		if (this.timer == null) {
			return false;

		} else {
			return true;
		}
	}



	/**
	 * <p>ステータスをセットします。</p>
	 */
	protected void setStatus()
	{
		int stat = status;


		// メモリ容量のステータス設定
		if ((stat % 2) == 1) {
			// Flags are only ever set to true, never cleared, so calling setStatus again can add
			// limits but never remove them.
			this.maximizeUsedMemorySizeFlg = true;
		}

		stat /= 2;


		// メモリ使用率のステータス設定
		if ((stat % 2) == 1) {
			this.maximizeUsedMemoryPercentageFlg = true;
		}

	}




	/**
	 * <p>タイマーでのcheckメソッドがtrueを返した場合に起動されるリスナレベルメソッドです。</p>
	 * <p>継承して利用します。</p>
	 */
	protected void runCheckTrue() {

	}


	/**
	 * <p>タイマーでのcheckメソッドがfalseを返した場合に起動されるリスナレベルメソッドです。</p>
	 * <p>継承して利用します。</p>
	 */
	protected void runCheckFalse() {

	}



}
