/*
 * Defines the typed contract for the switch row's binding over the
 * viewholder_iothub_setting_item_switch layout. It carries a bindable switch item and settings
 * view model, abstract setters filled in by a concrete class, and static factories that inflate or
 * bind the layout. After creation the caller sets both variables; the getters return the stored
 * references.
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

import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

/**
 * Base binding for the viewholder_iothub_setting_item_switch layout: a IotHubSettingItemSwitch row with the IotHubSettingFragmentViewModel.
 */
public abstract class ViewholderIothubSettingItemSwitchBinding extends ViewDataBinding {
    /**
     * Bindable so the layout can address the switch item as a variable.
     */
    @Bindable
    protected IotHubSettingItemSwitch mItem;
    @Bindable
    protected IotHubSettingFragmentViewModel mViewModel;

    /**
     * Hands the observable local field count to the base class.
     */
    protected ViewholderIothubSettingItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete class, where setting the item reapplies the key text and checked
     * state.
     */
    public abstract void setItem(@Nullable IotHubSettingItemSwitch Item);

    @Nullable
    public IotHubSettingItemSwitch getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

    @Nullable
    public IotHubSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates and casts through the default component; root receives the view only when
     * attachToRoot is true.
     */
    @NonNull
    public static ViewholderIothubSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewholderIothubSettingItemSwitchBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and without a parent, for callers that attach the view themselves.
     */
    @NonNull
    public static ViewholderIothubSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds to a view already inflated from this layout.
     */
    @NonNull
    public static ViewholderIothubSettingItemSwitchBinding bind(@NonNull View view) {
        return (ViewholderIothubSettingItemSwitchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_iothub_setting_item_switch);
    }
}
