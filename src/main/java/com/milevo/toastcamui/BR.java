package com.milevo.toastcamui;

/** Binding variable ids, as listed in DataBinderMapperImpl.InnerBrLookup. */
public final class BR {
    public static final int _all = 0;
    public static final int activityViewModel = 1;
    public static final int extraStreamViewModel = 2;
    public static final int item = 3;
    public static final int viewModel = 4;
}
