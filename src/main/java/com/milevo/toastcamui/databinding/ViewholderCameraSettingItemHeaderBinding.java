/*
 * Declares the typed binding for LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM_HEADER, carrying a
 * CameraSettingFragmentViewModel and a SettingItemHeader. The inflate overloads create the
 * layout's views, and the bind overloads wrap a view already inflated from it. Overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent() and forward. The variables sit in
 * protected fields with plain getters. The setters are abstract so the implementing class controls
 * rebinding; ViewholderCameraSettingItemHeaderBindingImpl does so for the item only.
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
import com.milevo.toastcamui.setting.model.SettingItemHeader;

public abstract class ViewholderCameraSettingItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderCameraSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; the view is then not attached regardless of attachToRoot.
        return (ViewholderCameraSettingItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM_HEADER, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCameraSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a hierarchy.
        return (ViewholderCameraSettingItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM_HEADER, null, false, component);
    }
    public static ViewholderCameraSettingItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraSettingItemHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view inflated from the header layout.
        return (ViewholderCameraSettingItemHeaderBinding)bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_ITEM_HEADER);
    }

    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;
    /**
     * In ViewholderCameraSettingItemHeaderBindingImpl, this item's title is what the root TextView
     * shows.
     */
    @Bindable
    protected SettingItemHeader mItem;

    protected ViewholderCameraSettingItemHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation also flags the binding dirty and requests a rebind so the title is
     * redrawn.
     */
    public abstract void setItem(SettingItemHeader item);

    public SettingItemHeader getItem() {
        return mItem;
    }
}
