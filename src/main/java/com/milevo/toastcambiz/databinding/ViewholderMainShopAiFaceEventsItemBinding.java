/*
 * Declares the binding contract for one face-event list entry: it carries a ShopAIFaceEvents.Item
 * and the shop view model but exposes no child views. The static inflate and bind factories all
 * resolve the layout resource viewholder_main_shop_ai_face_events_item and cast the result to this
 * type. The overloads without a component argument forward to the ones that take one, supplying
 * DataBindingUtil's default component.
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
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents;

public abstract class ViewholderMainShopAiFaceEventsItemBinding extends ViewDataBinding {
    /**
     * This holds a single nested Item, not the whole ShopAIFaceEvents object used by the list
     * binding.
     */
    @Bindable
    protected ShopAIFaceEvents.Item mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;
    protected ViewholderMainShopAiFaceEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Passing null is allowed, and getItem then returns null.
     */
    public abstract void setItem(@Nullable ShopAIFaceEvents.Item item);
    @Nullable
    public ShopAIFaceEvents.Item getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewholderMainShopAiFaceEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopAiFaceEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casting is needed because inflateInternal returns the base binding type.
        return (ViewholderMainShopAiFaceEventsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderMainShopAiFaceEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopAiFaceEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderMainShopAiFaceEventsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events_item, null, false, component);
    }
    /**
     * This wraps an already-inflated entry view instead of creating a new one.
     */
    public static ViewholderMainShopAiFaceEventsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainShopAiFaceEventsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderMainShopAiFaceEventsItemBinding)bind(component, view, R.layout.viewholder_main_shop_ai_face_events_item);
    }
}
