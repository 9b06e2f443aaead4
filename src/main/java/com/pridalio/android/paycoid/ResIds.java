/*
 * Names four button icon sizes and maps each to its dimension resource ID in the generated R
 * class.
 */
package com.pridalio.android.paycoid;

public final class ResIds {
    // 버튼의 아이콘 사이즈 지정
    public static final int ICON_LARGE = R.dimen.btn_icon_size_large;
    public static final int ICON_MEDIUM = R.dimen.btn_icon_size_medium;
    public static final int ICON_SMALL = R.dimen.btn_icon_size_small;
    public static final int ICON_XSMALL = R.dimen.btn_icon_size_xsmall;
}
