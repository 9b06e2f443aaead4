/*
 * Serializable error value whose code and message start from Errors.ERROR and are not changed
 * here; only the alert text can be set, through the one-argument constructor.
 */
package com.pridalio.android.paycoid;

import java.io.Serializable;

/**
 * PAYCO 에러정보
 * 
 */
public class PaycoIdError implements Serializable {
	private static final long serialVersionUID = 8656688733725199185L;
	
	/** 에러코드 */
	private int errorCode = Errors.ERROR.getCode();
	/** 에러메세지 */
	private String errorMessage = Errors.ERROR.getMessage();
    /** 얼럿창 에러메세지 */
    private String displayMessage = "";

	public PaycoIdError() {
	}

	public PaycoIdError(String message) {
        this.displayMessage = message;
	}
	
    public String getDisplayMessage() {
        return displayMessage;
    }
}
