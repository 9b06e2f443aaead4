package com.pridalio.android.paycoid;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 회원 추가 파라미터 정보
 * 
 */
public class PaycoIdExtraInfo implements Serializable {
	private static final long serialVersionUID = -5386356280674036972L;
	
	/** 추가정보목록 */
	private Hashtable<String, String> mExtraInfo = new Hashtable<String, String>();

	/**
	 * 추가정보 목록 
	 * @return 해시테이블 형식의 추가정보 목록
	 */
	public Hashtable<String, String> getExtraInfo() {
		return mExtraInfo;
	}
}
