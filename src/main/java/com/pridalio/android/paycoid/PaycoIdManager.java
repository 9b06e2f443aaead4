package com.pridalio.android.paycoid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.auth.SessionManager;
import com.pridalio.android.paycoid.log.Logger;

/**
 * PAYCO<br>
 * 
 * 회원 초기화, 가입 및 로그인 처리
 * 
 */
public class PaycoIdManager {
	private final static String TAG = "f";
	
	/** PaycoIdManager 객체 */
	private static volatile PaycoIdManager sInstance;
	/** 회원 관련 핸들러 */
	private SessionManager authHandler = new SessionManager();
	
	/** PayconId 설정 정보 */
	private PaycoIdConfig config;
	
	public PaycoIdConfig getConfig() {
		checkInitialized();
		
		return this.config;
	}
	
	/**
	 * 회원 처리 핸들러를 반환한다.
	 * @return SessionManager
	 */
	public SessionManager getAuthHandler() {
		return this.authHandler;
	}
	
	private void checkInitialized() {
		if (this.config == null) {
    		throw new IllegalStateException("PaycoIdManager must be init with configuration before using");
    	}
	}
	
	public static synchronized PaycoIdManager getInstance() {
		if (PaycoIdManager.sInstance == null) {
			PaycoIdManager.sInstance = new PaycoIdManager();
        }

        return PaycoIdManager.sInstance;
    }
	
	private PaycoIdManager() {}

	/**
	 * 회원 초기화
	 * @param context Context
	 * @param config PaycoIdConfig
	 */
	public synchronized void init(Context context, PaycoIdConfig config) {
		if (config == null) {
			throw new IllegalArgumentException("PaycoIdManager configuration can not be initialized with null");
		}
		if (this.config == null) {
			this.config = config;
			this.authHandler.setConfig(config);
		}
		AuthState.getInstance().init(context);
	}
	
	/**
	 * 회원 토큰값 반환
	 * @return 토큰값
	 */
	public String getAccessToken() {
		return this.authHandler.getAccessToken();
	}
	
	/**
	 * 회원 가입
	 * @param activity Activity
	 * @param listener PaycoIdLoginListener
	 */
	public void join(Activity activity, PaycoIdLoginListener listener) {
		checkInitialized();
		
		this.authHandler.join(activity, getConfig().getExtraInfo(), listener);
	}
	
	/**
	 * 회원 로그인
	 * @param activity Activity
	 * @param listener PaycoIdLoginListener
	 */
	public void login(Activity activity, PaycoIdLoginListener listener) {
		checkInitialized();

		this.authHandler.login(activity, getConfig().getExtraInfo(), listener);
	}
	
	/**
     * Activity 결과를 처리한다.
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     * @return Processed
     */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		try {
			return authHandler.onActivityResult(activity, requestCode, resultCode, data);
		} catch (Exception e) {
			Logger.errorWithException(TAG, "PaycoIdManager onActivityResult() error:" + e.getMessage(), e);
			return true;
		}
	}
}
