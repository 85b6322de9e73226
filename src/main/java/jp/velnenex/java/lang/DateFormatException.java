package jp.velnenex.java.lang;

/**
 * <p>日付のフォーマット、または日付文字列が不正な場合に投げられる例外です。</p>
 */
public class DateFormatException extends Exception
{
	/**
	 * <p>コンストラクタです。</p>
	 *
	 * @param message	詳細メッセージ。
	 */
	public DateFormatException(String message)
	{
		super(message);
	}
}
