/*
 * Declares the typed binding for LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM with two variables, a
 * CameraSettingFragmentViewModel and a SettingItem. Static inflate and bind methods produce an
 * instance either from the layout or from an existing view of it. The component-free overloads
 * forward DataBindingUtil.getDefaultComponent(). Values are kept in protected fields and read back
 * by the getters. The abstract setters leave it to a subclass whether assigning a value flags the
 * binding dirty.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;
import com.milevo.toastcamui.setting.model.SettingItem;

public abstract class ViewholderCameraSettingItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderCameraSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root under root; a null root makes attachToRoot
        // irrelevant.
        return (ViewholderCameraSettingItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCameraSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root stays detached until the caller adds it.
        return (ViewholderCameraSettingItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM, null, false, component);
    }
    public static ViewholderCameraSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraSettingItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view must come from this layout; the id picks the binding to build for it.
        return (ViewholderCameraSettingItemBinding)bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM);
    }

    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;
    @Bindable
    protected SettingItem mItem;

    /**
     * _localFieldCount is handed to ViewDataBinding as the count of observable fields a subclass
     * tracks.
     */
    protected ViewholderCameraSettingItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Whether this also requests a rebind is decided by the implementing class.
     */
    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(SettingItem item);

    public SettingItem getItem() {
        return mItem;
    }
}
