/*
 * Declares the binding type for a network-setting item row, holding a NetworkSettingItem and a
 * CameraNetworkSettingFragmentViewModel in bindable fields that subclasses fill through the
 * abstract setters. bind attaches to a view built from the ITEM layout, and inflate creates that
 * view. The component-free overloads pass DataBindingUtil's default component on to the overloads
 * that take one.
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
import com.milevo.toastcamui.setting.model.NetworkSettingItem;

public abstract class ViewholderCameraNetworkSettingItemBinding extends ViewDataBinding {

    @Bindable
    protected NetworkSettingItem mItem;
    @Bindable
    protected CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * The base class receives localFieldCount as the number of observable fields the subclass
     * watches.
     */
    protected ViewholderCameraNetworkSettingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewholderCameraNetworkSettingItemBinding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    public static ViewholderCameraNetworkSettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSettingItem getItem() {
        return this.mItem;
    }

    public CameraNetworkSettingFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable CameraNetworkSettingFragmentViewModel ViewModel);

    public abstract void setItem(@Nullable NetworkSettingItem Item);


    @Deprecated
    public static  ViewholderCameraNetworkSettingItemBinding bind(View rootView, Object bindingComponent) {
        // The cast assumes rootView was inflated from the ITEM layout.
        return (ViewholderCameraNetworkSettingItemBinding)  bind(bindingComponent, rootView, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_ITEM);
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Each inflate overload reaches this call or the parentless one below, with the same
        // layout id.
        return (ViewholderCameraNetworkSettingItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_ITEM, root, attachToRoot, bindingComponent);
    }

    public static  ViewholderCameraNetworkSettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false leave the view detached and without parent layout
        // params.
        return (ViewholderCameraNetworkSettingItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_ITEM, null, false, bindingComponent);
    }
}
