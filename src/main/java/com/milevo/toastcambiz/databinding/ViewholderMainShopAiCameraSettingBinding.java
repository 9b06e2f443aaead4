/*
 * Declares the binding type for the AI camera setting row. It holds the item and view model
 * variables and supplies static factories that inflate viewholder_main_shop_ai_camera_setting or
 * bind to an existing view. The layout exposes no named views here, so the constructor passes only
 * the component, the root and the field count on to ViewDataBinding. Setters are left to the
 * concrete subclass, which performs the binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting;

public abstract class ViewholderMainShopAiCameraSettingBinding extends ViewDataBinding {
    protected ViewholderMainShopAiCameraSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked and its
        // onFieldChange simply returns false.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ShopAiCameraSetting getItem() {
        return mItem;
    }

    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem( @Nullable
    ShopAiCameraSetting Item);

    public abstract void setViewModel( @Nullable
    ShopDetailViewModel ViewModel);

    /**
     * Stored by the subclass setters. getItem returns null until setItem has run.
     */
    @Bindable
    @Nullable
    protected ShopAiCameraSetting mItem;
    @Bindable
    @Nullable
    protected ShopDetailViewModel mViewModel;

    @NonNull
    public static ViewholderMainShopAiCameraSettingBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, so callers need no component of their
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiCameraSettingBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot,  @Nullable
    Object component) {
        return (ViewholderMainShopAiCameraSettingBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopAiCameraSettingBinding inflate( @NonNull
    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiCameraSettingBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    Object component) {
        // Inflates with no parent and no attach, so the root view carries no parent layout
        // parameters.
        return (ViewholderMainShopAiCameraSettingBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera_setting, null, false, component);
    }

    @NonNull
    public static ViewholderMainShopAiCameraSettingBinding bind( @NonNull
    View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMainShopAiCameraSettingBinding bind( @NonNull
    View view,  @Nullable
    Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ViewholderMainShopAiCameraSettingBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera_setting);
    }

}
