/*
 * A TimerTask that, on each run, calls check() on the SystemUtil given at construction and then
 * calls its runCheckTrue or runCheckFalse hook according to the result; a null SystemUtil is
 * refused.
 */
package jp.velnenex.java.util;

import java.util.TimerTask;

/**
 * <p>メモリチェックタイマータスクです。</p>
 */
class MemoryCheckTimerTask extends TimerTask
{
	/**
	 * <p>システムユーティリティです。</p>
	 * <p>システムユーティリティのcheckメソッドをチェックします。</p>
	 */
	SystemUtil systemUtil = null;


	/**
	 * <p>コンストラクタです。</p>
	 */
	MemoryCheckTimerTask(SystemUtil systemUtil)
	{
		if (systemUtil == null) {
			throw new IllegalStateException();
		}


		this.systemUtil = systemUtil;
	}



	/**
	 * <p>実行メソッドです。</p>
	 */
	public void run() {
		if (systemUtil.check()) {
			systemUtil.runCheckTrue();
		} else {
			systemUtil.runCheckFalse();
		}
	}
}
