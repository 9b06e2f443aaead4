package com.pridalio.android.paycoid;

import java.util.Hashtable;

/**
 * PAYCO 결과값 전달 핸들러<br>
 * onResult 메소드를 통해 전달된다.
 * 
 */
public class PaycoIdResultHandler {
	/** 추가정보 목록 */
	private Hashtable<String,String> mExtraData = new Hashtable<String,String>();
	
	public void onExtraInfo(Hashtable<String,String> extraInfo) {}
	
	/**
	 * 토큰값 전달
	 * @param token
	 */
	public void onToken(String token) {};
	
	/**
	 * 타임아웃 전달
	 * @param timeout
	 */
	public void onTimeout(long timeout) {};
	
	/**
	 * 메시지 전달
	 * @param message
	 */
	public void onMessage(String message) {};
}
