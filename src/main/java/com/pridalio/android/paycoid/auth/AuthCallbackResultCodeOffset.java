package com.pridalio.android.paycoid.auth;

/**
 * {@link AuthCallbackRequestCodeOffset}과 같이 사용하는 onActivityResult 에서
 * resultCode 로 사용할 값을 정의한 Enum 클래스
 */
public enum AuthCallbackResultCodeOffset {
    SIMPLE_ACCOUNT_FAIL(0, 200),
    LOGIN_FAIL(1, 201),
    JOIN_FAIL(2, 202),
    AGREEMENT_SUCCESS(3, 203),
    VIEW_LOGOUT_SUCCESS(4, 204),
    VIEW_LOGOUT_FAIL(5, 205),

    // ONETIME
    ONETIME_SUCCESS(6, 2000),
    JOIN_PAYCOAPP_SUCCESS(7, 2001),
    ENV_MATCH_FAIL(9, 2003),

    ;

    private final int offset;
    private final int oldResultCode;

    AuthCallbackResultCodeOffset(int offset, int oldResultCode) {
        this.offset = offset;
        this.oldResultCode = oldResultCode;
    }

    /**
     * @return resultCode 값
     */
    public int getResultCode() {
        // The result code is the base plus the offset: SIMPLE_ACCOUNT_FAIL gives 49942,
        // ENV_MATCH_FAIL with offset 9 gives 49951, and 49950 is not used.
        return this.offset + 49942;
    }
}
