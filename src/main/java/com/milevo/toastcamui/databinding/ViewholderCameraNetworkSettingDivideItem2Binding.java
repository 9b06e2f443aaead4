/*
 * Declares the binding type for the second network-setting divider row, holding a
 * NetworkSettingDivideItem2 and a CameraNetworkSettingFragmentViewModel in bindable fields that
 * subclasses set through the abstract setters. bind wraps an existing view and inflate builds the
 * view from the DIVIDE_ITEM2 layout id. The overloads that take no component forward
 * DataBindingUtil's default component to the ones that do.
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
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem2;

public abstract class ViewholderCameraNetworkSettingDivideItem2Binding extends ViewDataBinding {

    @Bindable
    protected NetworkSettingDivideItem2 mItem;
    @Bindable
    protected CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * localFieldCount is handed to the base class as the number of observable fields the subclass
     * watches.
     */
    protected ViewholderCameraNetworkSettingDivideItem2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewholderCameraNetworkSettingDivideItem2Binding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated view is not added
     * to it.
     */
    public static ViewholderCameraNetworkSettingDivideItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSettingDivideItem2 getItem() {
        return this.mItem;
    }

    public CameraNetworkSettingFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable CameraNetworkSettingFragmentViewModel ViewModel);

    public abstract void setItem(@Nullable NetworkSettingDivideItem2 Item);


    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItem2Binding bind(View rootView, Object bindingComponent) {
        // The cast holds only for a view inflated from the DIVIDE_ITEM2 layout.
        return (ViewholderCameraNetworkSettingDivideItem2Binding)  bind(bindingComponent, rootView, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM2);
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // All inflate overloads funnel into this call or the parentless one below, with the same
        // layout id.
        return (ViewholderCameraNetworkSettingDivideItem2Binding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM2, root, attachToRoot, bindingComponent);
    }

    public static  ViewholderCameraNetworkSettingDivideItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItem2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false give a detached view without parent-derived layout
        // params.
        return (ViewholderCameraNetworkSettingDivideItem2Binding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM2, null, false, bindingComponent);
    }
}
