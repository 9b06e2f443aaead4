/*
 * Declares the binding type for an event-list entry row. Static factories inflate the
 * viewholder_shop_event_list_item layout or bind an existing view. The class holds the
 * ShopEventItem and the ShopEventListViewModel that a concrete subclass renders. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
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

public abstract class ViewholderShopEventListItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderShopEventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding; attachToRoot decides
        // whether the row joins root immediately.
        return ViewDataBinding.<ViewholderShopEventListItemBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderShopEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the row detached, without layout params from a parent.
        return ViewDataBinding.<ViewholderShopEventListItemBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_item, null, false, component);
    }
    public static ViewholderShopEventListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderShopEventListItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderShopEventListItemBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_item);
    }
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem getItem() {
        return mItem;
    }
    /**
     * An implementation must store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem Item);
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel);
    protected ViewholderShopEventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both fields start null. The subclass reads them during binding and when the row is clicked.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel mViewModel;
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem mItem;
}
