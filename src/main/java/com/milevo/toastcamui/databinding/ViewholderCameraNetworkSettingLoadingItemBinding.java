/*
 * Declares the binding type for the network-setting loading row. It holds the bound loading item
 * and view model and offers static factories that inflate LayoutIds.loadingItemLayout or bind an
 * existing view. Each short overload fills in DataBindingUtil.getDefaultComponent() and defers to
 * the deprecated overload that takes an explicit component, which calls into ViewDataBinding.
 * Subclasses supply setItem and setViewModel and decide whether a change schedules a rebind.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

public abstract class ViewholderCameraNetworkSettingLoadingItemBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem mItem;
    @Bindable
    protected com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ViewholderCameraNetworkSettingLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem getItem() {
        return mItem;
    }
    public com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem item);
    public abstract void setViewModel(com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel viewModel);

    /**
     * Inflates without a parent, so the root comes back detached.
     */
    public static ViewholderCameraNetworkSettingLoadingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingLoadingItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only when the inflated layout is bound by this type's subclass.
        return (ViewholderCameraNetworkSettingLoadingItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.loadingItemLayout, null, false, bindingComponent);
    }
    public static ViewholderCameraNetworkSettingLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // attachToParent decides whether the root is added to parent or parent only supplies
        // layout parameters.
        return (ViewholderCameraNetworkSettingLoadingItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.loadingItemLayout, parent, attachToParent, bindingComponent);
    }
    /**
     * The view must be the root of an inflated loading-item layout.
     */
    public static ViewholderCameraNetworkSettingLoadingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingLoadingItemBinding bind(View view, Object bindingComponent) {
        return (ViewholderCameraNetworkSettingLoadingItemBinding)bind(bindingComponent, view, LayoutIds.loadingItemLayout);
    }
}
