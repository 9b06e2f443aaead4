package com.pridalio.android.paycoid;

public enum EnvType {
    /**
     * 데모 모드 
     */
    DEMO,

    /**
     * 개발 모드
     */
    ALPHA,

    /**
     * 운영 모드
     */
    REAL
}
