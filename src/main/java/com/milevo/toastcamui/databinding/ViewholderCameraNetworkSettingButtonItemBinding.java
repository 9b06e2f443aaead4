/*
 * Declares the binding type for a network-setting button row, holding a NetworkSettingButtonItem
 * and a CameraNetworkSettingFragmentViewModel as bindable fields that subclasses fill through the
 * abstract setters. The static bind methods attach a binding to an existing view, and the inflate
 * methods create the view from the button-item layout id. Each overload without a component
 * argument passes DataBindingUtil's default component on to the overload that takes one.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem;

public abstract class ViewholderCameraNetworkSettingButtonItemBinding extends ViewDataBinding {

    @Bindable
    protected NetworkSettingButtonItem mItem;
    @Bindable
    protected CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ViewholderCameraNetworkSettingButtonItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewholderCameraNetworkSettingButtonItemBinding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the new view to root, false uses root only
     * for layout params.
     */
    public static ViewholderCameraNetworkSettingButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSettingButtonItem getItem() {
        return this.mItem;
    }

    public CameraNetworkSettingFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable CameraNetworkSettingFragmentViewModel ViewModel);

    public abstract void setItem(@Nullable NetworkSettingButtonItem Item);


    @Deprecated
    public static  ViewholderCameraNetworkSettingButtonItemBinding bind(View rootView, Object bindingComponent) {
        // The cast assumes rootView was inflated from the button-item layout.
        return (ViewholderCameraNetworkSettingButtonItemBinding)  bind(bindingComponent, rootView, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_BUTTON_ITEM);
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingButtonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Every inflate path ends here or in the one-argument variant below, both passing the same
        // layout id.
        return (ViewholderCameraNetworkSettingButtonItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_BUTTON_ITEM, root, attachToRoot, bindingComponent);
    }

    public static  ViewholderCameraNetworkSettingButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingButtonItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the view is created detached and gets no
        // layout params from a parent.
        return (ViewholderCameraNetworkSettingButtonItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_BUTTON_ITEM, null, false, bindingComponent);
    }
}
