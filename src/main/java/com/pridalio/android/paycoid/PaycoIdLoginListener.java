package com.pridalio.android.paycoid;

/**
 * PAYCO 로그인 리스너
 *
 */
public interface PaycoIdLoginListener extends PaycoIdErrorListener {
	/**
	 * 로그인 성공
	 */
	public void onSuccess();

	/**
	 * 결과값 전달
	 * @param handler PaycoIdResultHandler
	 */
	public void onResult(PaycoIdResultHandler handler);
}
