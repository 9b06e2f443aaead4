package com.pridalio.android.paycoid;

public final class StyleIds {
    public static final int MODE_NONE = 0;
    
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    // 스타일 속성 리소스 ID
    public static final int[] STYLEABLE_ATTRS = R.styleable.PaycoIdButtonView;
    
    public static final int[] STYLEABLE_COLORS = R.styleable.PaycoIdTitleMenuView;
}
