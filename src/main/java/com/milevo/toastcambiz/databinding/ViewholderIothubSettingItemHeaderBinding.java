/*
 * Defines the typed contract for the header row's binding over the
 * viewholder_iothub_setting_item_header layout. It holds a bindable item and settings view model,
 * leaves the setters to a concrete class, and offers static inflate and bind factories. A caller
 * creates the binding through a factory, then sets the item and model; the getters return whatever
 * was last stored.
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

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemHeader;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * Base binding for the viewholder_iothub_setting_item_header layout: a IotHubSettingItemHeader row with the IotHubSettingFragmentViewModel.
 */
public abstract class ViewholderIothubSettingItemHeaderBinding extends ViewDataBinding {
    /**
     * Bindable so the layout can refer to the header item as a variable.
     */
    @Bindable
    protected IotHubSettingItemHeader mItem;
    @Bindable
    protected IotHubSettingFragmentViewModel mViewModel;

    /**
     * The count passed up sets how many observable local fields the base class manages.
     */
    protected ViewholderIothubSettingItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete class, where setting the item triggers the label refresh.
     */
    public abstract void setItem(@Nullable IotHubSettingItemHeader Item);

    @Nullable
    public IotHubSettingItemHeader getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

    @Nullable
    public IotHubSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Casts the inflated binding to this type; attachToRoot decides whether the view joins root or
     * only takes its layout parameters.
     */
    @NonNull
    public static ViewholderIothubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderIothubSettingItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the view.
     */
    @NonNull
    public static ViewholderIothubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view of this layout rather than creating a new one.
     */
    @NonNull
    public static ViewholderIothubSettingItemHeaderBinding bind(@NonNull View view) {
        return (ViewholderIothubSettingItemHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_header);
    }
}
