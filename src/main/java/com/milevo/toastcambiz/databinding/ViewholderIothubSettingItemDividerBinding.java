/*
 * Defines the typed contract for the divider row's binding: two bindable fields, abstract setters
 * that a concrete class supplies, and static factories for the
 * viewholder_iothub_setting_item_divider layout. Callers get an instance from inflate or bind and
 * then push an item and the settings view model through the setters. The getters only return the
 * stored fields.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDivider;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * Base binding for the viewholder_iothub_setting_item_divider layout: a IotHubSettingItemDivider row with the IotHubSettingFragmentViewModel.
 */
public abstract class ViewholderIothubSettingItemDividerBinding extends ViewDataBinding {
    /**
     * Marked bindable so the data binding library can address the item as a layout variable.
     */
    @Bindable
    protected IotHubSettingItemDivider mItem;
    @Bindable
    protected IotHubSettingFragmentViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable fields this layout tracks.
     */
    protected ViewholderIothubSettingItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Supplied by the concrete class, which decides whether setting the item schedules a rebind.
     */
    public abstract void setItem(@Nullable IotHubSettingItemDivider Item);

    @Nullable
    public IotHubSettingItemDivider getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

    @Nullable
    public IotHubSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates through the default component and casts the result; with attachToRoot true the view
     * is added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewholderIothubSettingItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderIothubSettingItemDividerBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so the root view gets no parent layout parameters until it is attached
     * elsewhere.
     */
    @NonNull
    public static ViewholderIothubSettingItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ViewholderIothubSettingItemDividerBinding bind(@NonNull View view) {
        return (ViewholderIothubSettingItemDividerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_divider);
    }
}
