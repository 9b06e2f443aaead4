/*
 * Gives code other names for the BR binding variable ids, so either name can go to setVariable;
 * each alias pair, such as item and itemId, holds one value.
 */
package com.milevo.toastcamui;

/** Binding variable ids (the BR values of DataBinderMapperImpl). */
public final class BindingVariables {
    public static final int _all = BR._all;
    public static final int all = BR._all;
    public static final int activityViewModel = BR.activityViewModel;
    public static final int extraStreamViewModel = BR.extraStreamViewModel;
    public static final int item = BR.item;
    public static final int itemId = BR.item;
    public static final int viewModel = BR.viewModel;
    public static final int viewModelId = BR.viewModel;
}
