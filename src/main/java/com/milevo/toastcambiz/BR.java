package com.milevo.toastcambiz;

/**
 * Binding variable ids, the same as the InnerBrLookup table of DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;
  public static final int activityViewModel = 1;
  public static final int extraStreamViewModel = 2;
  public static final int item = 3;
  public static final int viewModel = 4;
  public static final int visibility = 5;
}
