/*
 * Declares the binding type for a padding row in the event list. Static factories inflate the
 * viewholder_shop_event_list_padding layout or bind an already inflated view. The class holds a
 * ShopEventPadding item and a ShopEventListViewModel for a concrete subclass to use. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one.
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

public abstract class ViewholderShopEventListPaddingBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderShopEventListPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding; attachToRoot decides
        // whether the row is added to root right away.
        return ViewDataBinding.<ViewholderShopEventListPaddingBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_padding, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderShopEventListPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the row detached, so no parent supplies layout params.
        return ViewDataBinding.<ViewholderShopEventListPaddingBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_padding, null, false, component);
    }
    public static ViewholderShopEventListPaddingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderShopEventListPaddingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast types the result of binding a view that was inflated from this padding layout.
        return (ViewholderShopEventListPaddingBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_padding);
    }
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding getItem() {
        return mItem;
    }
    /**
     * An implementation must store the item and request a rebind; the getter only returns the
     * stored field.
     */
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding Item);
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel);
    protected ViewholderShopEventListPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both fields are null until their setters run. Nothing in this class reads them apart from
     * the getters.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel mViewModel;
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.model.ShopEventPadding mItem;
}
