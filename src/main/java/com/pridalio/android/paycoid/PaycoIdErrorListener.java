package com.pridalio.android.paycoid;

/**
 * PAYCO 회원 에러 리스너
 *
 */
public interface PaycoIdErrorListener {
	/**
	 * 회원 에러
	 * @param error PaycoIdError
	 */
	public void onError(PaycoIdError error);
}
