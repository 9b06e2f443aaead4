/*
 * Declares the typed binding for LayoutIds.VIEWHOLDER_CAMERA_SETTING_SEEK_ITEM, with a
 * CameraSettingFragmentViewModel and a SettingSeekItem as its variables. Instances come from
 * inflating that layout or from binding an existing view of it, and each factory casts the shared
 * result to this type. Overloads without a component hand DataBindingUtil.getDefaultComponent() to
 * those with one. The fields keep the last assigned values for the getters. The abstract setters
 * leave rebinding decisions to the implementing class.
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
import com.milevo.toastcamui.setting.model.SettingSeekItem;

public abstract class ViewholderCameraSettingSeekItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderCameraSettingSeekItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingSeekItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null the result is not attached; otherwise attachToRoot decides.
        return (ViewholderCameraSettingSeekItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SEEK_ITEM, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCameraSettingSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingSeekItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller places the returned root.
        return (ViewholderCameraSettingSeekItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SEEK_ITEM, null, false, component);
    }
    public static ViewholderCameraSettingSeekItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraSettingSeekItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout.
        return (ViewholderCameraSettingSeekItemBinding)bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SEEK_ITEM);
    }

    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;
    @Bindable
    protected SettingSeekItem mItem;

    protected ViewholderCameraSettingSeekItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // Passes the subclass's observable-field count through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Whether this schedules a rebind is up to the subclass.
     */
    public abstract void setItem(SettingSeekItem item);

    public SettingSeekItem getItem() {
        return mItem;
    }
}
