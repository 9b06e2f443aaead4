/*
 * Declares the binding for one row of the camera order list: a public handle to the drag icon, the
 * bindable CameraOrderItem and CameraOrderViewModel, and static factories for the
 * viewholder_main_shop_camera_order_item layout. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component. Those deprecated overloads cast the
 * result of ViewDataBinding's bind or inflateInternal to this type. A subclass supplies setItem
 * and setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel;
import com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem;

public abstract class ViewholderMainShopCameraOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDrag;
    @Bindable
    protected CameraOrderItem mItem;
    @Bindable
    protected CameraOrderViewModel mViewModel;

    /**
     * ivDrag is the only view exposed publicly; the row's other views are held privately by the
     * subclass.
     */
    protected ViewholderMainShopCameraOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDrag) {
        // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDrag = ivDrag;
    }

    public static ViewholderMainShopCameraOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopCameraOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @Nullable
    public static ViewholderMainShopCameraOrderItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This overload is marked @Nullable, so callers of either bind overload should handle a
        // null result.
        return (ViewholderMainShopCameraOrderItemBinding)bind(component, view, R.layout.viewholder_main_shop_camera_order_item);
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopCameraOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters, and the caller
        // attaches the row.
        return (ViewholderMainShopCameraOrderItemBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_camera_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopCameraOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopCameraOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the row gets no layout parameters from a container until it is attached.
        return (ViewholderMainShopCameraOrderItemBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_camera_order_item, null, false, component);
    }

    /**
     * The getter below only returns mItem; what a set does beyond storing it is up to the
     * subclass.
     */
    public abstract void setItem(@Nullable CameraOrderItem item);

    @Nullable
    public CameraOrderItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable CameraOrderViewModel viewModel);

    @Nullable
    public CameraOrderViewModel getViewModel() {
        return mViewModel;
    }
}
