/*
 * Declares the binding for the camera order screen. It keeps the RecyclerView and toolbar
 * FrameLayout supplied by a subclass and holds the bindable CameraOrderViewModel that the
 * subclass's setViewModel stores. It also offers static inflate and bind helpers that all target
 * the activity_main_shop_camera_order layout.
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

import com.milevo.toastcambiz.R;

public abstract class ActivityMainShopCameraOrderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel mViewModel;
    @NonNull
    public final android.widget.FrameLayout lyToolbar;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already looked up from the inflated layout.
     */
    protected ActivityMainShopCameraOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout lyToolbar, androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyToolbar = lyToolbar;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel ViewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMainShopCameraOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent; with attachToRoot true the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainShopCameraOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainShopCameraOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns the general ViewDataBinding type for
        // the given layout id.
        return (ActivityMainShopCameraOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_shop_camera_order, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMainShopCameraOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMainShopCameraOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_shop_camera_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainShopCameraOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainShopCameraOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an inflated activity_main_shop_camera_order layout.
        return (ActivityMainShopCameraOrderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main_shop_camera_order);
    }
}
