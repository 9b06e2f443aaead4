/*
 * Defines the typed binding for LayoutIds.VIEWHOLDER_CAMERA_SETTING_FIRMWARE_UPGREADE_ITEM,
 * holding a CameraSettingFragmentViewModel and a SettingFirmwareUpgradeItem. Each static factory
 * either inflates that layout or binds to a view already inflated from it, then casts the result
 * to this type. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones with it. Both variables are stored in
 * protected fields so subclasses write them directly. The getters return the last stored value, or
 * null before any set.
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
import com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem;

public abstract class ViewholderCameraSettingFirmwareUpgreadeItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater: root may be null, in which case
        // attachToRoot has no effect.
        return (ViewholderCameraSettingFirmwareUpgreadeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_FIRMWARE_UPGREADE_ITEM, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above with no parent, so the caller attaches the returned root.
        return (ViewholderCameraSettingFirmwareUpgreadeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_FIRMWARE_UPGREADE_ITEM, null, false, component);
    }
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraSettingFirmwareUpgreadeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works on a view inflated from this layout; the layout id selects which binding is built
        // for it.
        return (ViewholderCameraSettingFirmwareUpgreadeItemBinding)bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_FIRMWARE_UPGREADE_ITEM);
    }

    @Bindable
    protected CameraSettingFragmentViewModel mViewModel;
    @Bindable
    protected SettingFirmwareUpgradeItem mItem;

    protected ViewholderCameraSettingFirmwareUpgreadeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses decide whether setting it marks the binding dirty and schedules a rebind.
     */
    public abstract void setViewModel(CameraSettingFragmentViewModel viewModel);

    public CameraSettingFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stored by the implementing class shown here, with no rebind.
     */
    public abstract void setItem(SettingFirmwareUpgradeItem item);

    public SettingFirmwareUpgradeItem getItem() {
        return mItem;
    }
}
