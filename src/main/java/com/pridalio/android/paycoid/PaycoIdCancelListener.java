package com.pridalio.android.paycoid;

/**
 * PAYCO 회원 취소 리스너
 *
 */
public interface PaycoIdCancelListener extends PaycoIdErrorListener {
	/**
	 * PAYCO 회원 가입/연동/로그인 취소
	 */
	public void onCancel();
}
