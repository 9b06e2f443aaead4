/*
 * Declares the binding type for the divider row of the shop list. It keeps a ShopDivider item and
 * a view model as bindable fields that only subclasses assign, and gives static factories to
 * inflate the divider layout or bind an existing view. The factories route through the default
 * binding component unless a component is passed in.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopDivider;

public abstract class ViewholderMainShopDividerBinding extends ViewDataBinding {
    /**
     * Exposed through getViewModel. Only the subclass setter writes it.
     */
    @Bindable
    protected ShopDetailViewModel mViewModel;
    @Bindable
    protected ShopDivider mItem;

    protected ViewholderMainShopDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Whether setting the item causes any view update is left to the subclass.
     */
    public abstract void setItem(@Nullable ShopDivider Item);
    @Nullable
    public ShopDivider getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewholderMainShopDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is fetched from DataBindingUtil on each call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout mapping to this binding class or a subclass of it.
        return (ViewholderMainShopDividerBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_divider, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderMainShopDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The inflated root has no parent. The caller attaches it.
        return (ViewholderMainShopDividerBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_divider, null, false, component);
    }
    @NonNull
    public static ViewholderMainShopDividerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDividerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Reuses a view already inflated from viewholder_main_shop_divider instead of inflating a
        // new one.
        return (ViewholderMainShopDividerBinding) ViewDataBinding.bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_divider);
    }
}
