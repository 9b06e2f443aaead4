/*
 * Declares the binding type for the first network-setting divider row, holding a
 * NetworkSettingDivideItem and a CameraNetworkSettingFragmentViewModel as bindable fields that
 * subclasses set through the abstract setters. The bind methods attach to a view already built
 * from the DIVIDE_ITEM layout, and the inflate methods build one from that layout id. The
 * overloads without a component argument use DataBindingUtil's default component and delegate to
 * the marked-deprecated overloads that accept one.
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
import com.milevo.toastcamui.setting.model.NetworkSettingDivideItem;

public abstract class ViewholderCameraNetworkSettingDivideItemBinding extends ViewDataBinding {

    @Bindable
    protected NetworkSettingDivideItem mItem;
    @Bindable
    protected CameraNetworkSettingFragmentViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ViewholderCameraNetworkSettingDivideItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ViewholderCameraNetworkSettingDivideItemBinding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is false, root lends only layout params and the new view stays outside it.
     */
    public static ViewholderCameraNetworkSettingDivideItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSettingDivideItem getItem() {
        return this.mItem;
    }

    public CameraNetworkSettingFragmentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable CameraNetworkSettingFragmentViewModel ViewModel);

    public abstract void setItem(@Nullable NetworkSettingDivideItem Item);


    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItemBinding bind(View rootView, Object bindingComponent) {
        // The cast relies on rootView coming from the DIVIDE_ITEM layout.
        return (ViewholderCameraNetworkSettingDivideItemBinding)  bind(bindingComponent, rootView, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM);
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewholderCameraNetworkSettingDivideItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM, root, attachToRoot, bindingComponent);
    }

    public static  ViewholderCameraNetworkSettingDivideItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  ViewholderCameraNetworkSettingDivideItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, producing a detached view without parent
        // layout params.
        return (ViewholderCameraNetworkSettingDivideItemBinding) inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.CAMERA_NETWORK_SETTING_DIVIDE_ITEM, null, false, bindingComponent);
    }
}
