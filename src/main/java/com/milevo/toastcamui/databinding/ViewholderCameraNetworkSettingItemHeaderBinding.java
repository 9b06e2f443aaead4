/*
 * Declares the binding type for the network-setting header row. It holds the bound header item and
 * view model and offers static factories that inflate LayoutIds.headerLayout or bind an existing
 * view. Each short overload fills in DataBindingUtil.getDefaultComponent() and defers to the
 * deprecated overload that takes an explicit component, which calls into ViewDataBinding.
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

public abstract class ViewholderCameraNetworkSettingItemHeaderBinding extends ViewDataBinding {

    @Bindable
    protected com.milevo.toastcamui.setting.model.NetworkSettingItemHeader mItem;
    @Bindable
    protected com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ViewholderCameraNetworkSettingItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.milevo.toastcamui.setting.model.NetworkSettingItemHeader getItem() {
        return mItem;
    }
    public com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(com.milevo.toastcamui.setting.model.NetworkSettingItemHeader item);
    public abstract void setViewModel(com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel viewModel);

    /**
     * Inflates without a parent, so the root is returned detached.
     */
    public static ViewholderCameraNetworkSettingItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingItemHeaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only when the inflated layout is bound by this type's subclass.
        return (ViewholderCameraNetworkSettingItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.headerLayout, null, false, bindingComponent);
    }
    public static ViewholderCameraNetworkSettingItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // attachToParent decides whether the inflater adds the root to parent or only uses parent
        // for layout parameters.
        return (ViewholderCameraNetworkSettingItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.headerLayout, parent, attachToParent, bindingComponent);
    }
    /**
     * The view must be the root of an inflated header layout.
     */
    public static ViewholderCameraNetworkSettingItemHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraNetworkSettingItemHeaderBinding bind(View view, Object bindingComponent) {
        return (ViewholderCameraNetworkSettingItemHeaderBinding)bind(bindingComponent, view, LayoutIds.headerLayout);
    }
}
