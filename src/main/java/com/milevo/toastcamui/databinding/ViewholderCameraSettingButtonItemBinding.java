/*
 * Declares the binding type for a camera-setting row that holds one button. It keeps the bound
 * SettingButtonItem and CameraSettingFragmentViewModel and offers static factories that inflate
 * LayoutIds.buttonItemLayout or bind an existing view. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and defers to the deprecated overload that takes an
 * explicit component. Subclasses supply the setters that store values and schedule rebinds.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.SettingButtonItem;

public abstract class ViewholderCameraSettingButtonItemBinding extends ViewDataBinding {

    @Bindable
    protected SettingButtonItem mItem;
    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ViewholderCameraSettingButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public SettingButtonItem getItem() {
        return mItem;
    }

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(SettingButtonItem item);

    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    /**
     * Inflates without a parent, so the root comes back detached.
     */
    public static ViewholderCameraSettingButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCameraSettingButtonItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ViewholderCameraSettingButtonItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonItemLayout, null, false, bindingComponent);
    }

    public static ViewholderCameraSettingButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCameraSettingButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // attachToParent decides whether the root is added to parent or parent only supplies
        // layout parameters.
        return (ViewholderCameraSettingButtonItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonItemLayout, parent, attachToParent, bindingComponent);
    }

    /**
     * The view must be the root of an inflated button-item layout.
     */
    public static ViewholderCameraSettingButtonItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCameraSettingButtonItemBinding bind(View view, Object bindingComponent) {
        return (ViewholderCameraSettingButtonItemBinding) bind(bindingComponent, view, LayoutIds.buttonItemLayout);
    }
}
