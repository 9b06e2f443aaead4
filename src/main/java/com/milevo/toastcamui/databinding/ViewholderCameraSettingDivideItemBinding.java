/*
 * Defines the typed binding for the layout LayoutIds.VIEWHOLDER_CAMERA_SETTING_DIVIDE_ITEM, which
 * carries a CameraSettingFragmentViewModel and a SettingDivideItem. Callers get an instance in one
 * of two ways: by inflating that layout, or by binding a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * ones that take one. The two variables live in protected fields here. The setters are left to a
 * subclass, which decides whether a new value triggers a rebind.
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
import com.milevo.toastcamui.setting.model.SettingDivideItem;

public abstract class ViewholderCameraSettingDivideItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderCameraSettingDivideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout's root is added under root. With false, root only
        // supplies layout parameters, and a null root ignores attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingDivideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderCameraSettingDivideItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_DIVIDE_ITEM, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCameraSettingDivideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingDivideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is unattached and the caller must add it to a
        // view hierarchy itself.
        return (ViewholderCameraSettingDivideItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_DIVIDE_ITEM, null, false, component);
    }
    public static ViewholderCameraSettingDivideItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraSettingDivideItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets data binding pick the binding class to build for view, so view must
        // come from this layout.
        return (ViewholderCameraSettingDivideItemBinding)bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_DIVIDE_ITEM);
    }

    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;
    @Bindable
    protected SettingDivideItem mItem;

    /**
     * _localFieldCount is how many observable fields the subclass watches; it is passed through
     * unchanged.
     */
    protected ViewholderCameraSettingDivideItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(SettingDivideItem item);

    public SettingDivideItem getItem() {
        return mItem;
    }
}
