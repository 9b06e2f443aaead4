/*
 * Declares the binding type for the event-list header row. Static factories inflate the
 * viewholder_shop_event_list_header layout or bind an already inflated view. The class holds the
 * ShopEventHeader item and the ShopEventListViewModel that a concrete subclass renders. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one.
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

public abstract class ViewholderShopEventListHeaderBinding extends ViewDataBinding {
    @NonNull
    public static ViewholderShopEventListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding; attachToRoot decides
        // whether the new row is added to root.
        return ViewDataBinding.<ViewholderShopEventListHeaderBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderShopEventListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderShopEventListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the row detached, so no parent supplies its layout
        // params.
        return ViewDataBinding.<ViewholderShopEventListHeaderBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_header, null, false, component);
    }
    public static ViewholderShopEventListHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderShopEventListHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewholderShopEventListHeaderBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_shop_event_list_header);
    }
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader getItem() {
        return mItem;
    }
    /**
     * An implementation must store the item, mark it dirty and schedule a rebind; the getter only
     * returns the stored field.
     */
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader Item);
    @Nullable
    public com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel ViewModel);
    protected ViewholderShopEventListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both fields stay null until their setters run. The subclass reads them while binding and
     * again on each click.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel mViewModel;
    @Bindable
    protected com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader mItem;
}
