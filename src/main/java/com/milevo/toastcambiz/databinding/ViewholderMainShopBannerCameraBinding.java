/*
 * Declares the binding for the shop banner camera row. It holds a ShopBannerCamera item and the
 * ShopDetailViewModel, leaves their setters abstract for the subclass, and offers static factories
 * that inflate or bind viewholder_main_shop_banner_camera through the default binding component.
 * Callers get the binding from a factory and then set the item and view model. The getters return
 * the last stored values, null included.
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

import com.milevo.toastcambiz.activity.main.shop.model.ShopBannerCamera;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

/**
 * Base binding for the viewholder_main_shop_banner_camera layout: a ShopBannerCamera row with the ShopDetailViewModel.
 */
public abstract class ViewholderMainShopBannerCameraBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter; null before setItem.
     */
    @Bindable
    protected ShopBannerCamera mItem;
    /**
     * Typed as ShopDetailViewModel, unlike the group rows; holds whatever setViewModel last
     * stored.
     */
    @Bindable
    protected ShopDetailViewModel mViewModel;

    protected ViewholderMainShopBannerCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclass decides how a new item is flagged for rebinding.
     */
    public abstract void setItem(@Nullable ShopBannerCamera Item);

    @Nullable
    public ShopBannerCamera getItem() {
        return mItem;
    }

    /**
     * Subclass may store this without a rebind request.
     */
    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainShopBannerCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding is tied to the new view; item and view model start null.
        return (ViewholderMainShopBannerCameraBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_banner_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopBannerCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the view is not attached and receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainShopBannerCameraBinding bind(@NonNull View view) {
        // The view must be from viewholder_main_shop_banner_camera; the result is cast to this
        // type.
        return (ViewholderMainShopBannerCameraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_banner_camera);
    }
}
