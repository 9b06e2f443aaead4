/*
 * Holds index constants for button text and for icon and title positions, plus the generated
 * styleable attribute arrays for the button and title-menu views.
 */
package com.pridalio.android.paycoid;

public final class StyleIds {
    public static final int BUTTON_TEXT = 0;
    
    public static final int CENTER_ICON = 0;
    public static final int CENTER_TITLE = 1;
    public static final int LEFT_ICON = 2;
    public static final int RIGHT_ICON = 3;

    // 스타일 속성 리소스 ID
    public static final int[] BUTTON_VIEW_ATTRS = R.styleable.PaycoIdButtonView;
    
    public static final int[] TITLE_MENU_VIEW_ATTRS = R.styleable.PaycoIdTitleMenuView;
}
