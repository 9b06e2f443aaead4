package com.pridalio.android.paycoid;

public final class StringResIds {
    // 로그인 버튼 문구
    public static final int LOGIN_TITLE = R.string.payco_id_title_login;
}
