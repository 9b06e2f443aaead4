/*
 * Maps each authentication callback kind to an activity request code by adding its offset to a
 * shared base.
 */
package com.pridalio.android.paycoid.auth;

/**
 * 인증 콜백 Intent 에 사용하는 requestCode Offset
 */

public enum AuthCallbackRequestCodeOffset {
    LOGIN(0, 100),
    JOIN(1, 101),
    AGREEMENT(2, 102),
    VIEW_LOGOUT(3, 103),
    ONETIME(4, 1000),

    ;
    private final int offset;
    private final int oldRequestCode;

    AuthCallbackRequestCodeOffset(int offset, int oldRequestCode) {
        this.offset = offset;
        this.oldRequestCode = oldRequestCode;
    }

    /**
     * Offsets 0 to 4 give codes 41750 to 41754; for example, AGREEMENT with offset 2 yields 41752.
     */
    public int getRequestCode() {
        return this.offset + 41750;
    }
}
