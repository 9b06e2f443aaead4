package com.pridalio.android.paycoid;

/**
 * PAYCO 로그아웃 리스너
 *
 */
public interface PaycoIdLogoutListener extends PaycoIdErrorListener {
	/**
	 * 성공
	 */
	public void onSuccess();

	/**
	 * 로그아웃 완료
	 */
	public void onComplete();
}
