/*
 * Holds a ShopCameraAndIotHubHeader row and the ShopDetailViewModel for the
 * viewholder_main_shop_camera_and_iothub_header layout, and builds that binding. The inflate
 * overloads and bind all use the data binding library's default component and cast the result to
 * this type. A subclass supplies setItem and setViewModel, and the getters here return whatever
 * those setters stored.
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

import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraAndIotHubHeader;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

/**
 * Base binding for the viewholder_main_shop_camera_and_iothub_header layout: a ShopCameraAndIotHubHeader row with the ShopDetailViewModel.
 */
public abstract class ViewholderMainShopCameraAndIothubHeaderBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setters can write the values the getters return.
     */
    @Bindable
    protected ShopCameraAndIotHubHeader mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;

    /**
     * Passes the count of watched observable fields to the base binding unchanged.
     */
    protected ViewholderMainShopCameraAndIothubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ShopCameraAndIotHubHeader Item);

    @Nullable
    public ShopCameraAndIotHubHeader getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainShopCameraAndIothubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view joins root immediately; with false, root only
        // supplies the layout parameters.
        return (ViewholderMainShopCameraAndIothubHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera_and_iothub_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopCameraAndIothubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view is inflated without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainShopCameraAndIothubHeaderBinding bind(@NonNull View view) {
        // The view must have been inflated from viewholder_main_shop_camera_and_iothub_header, or
        // the cast to this type fails.
        return (ViewholderMainShopCameraAndIothubHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera_and_iothub_header);
    }
}
