/*
 * Declares the binding contract for a face-events row: a RecyclerView and an empty-state TextView,
 * plus item and view model variables that subclasses store through their setters. The static
 * inflate and bind factories all resolve the layout resource viewholder_main_shop_ai_face_events
 * and cast the result to this type. The overloads without a component argument forward to the ones
 * that take one, supplying DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents;

/**
 * Callers hold this abstract type, while a concrete subclass supplies the setters and the binding
 * logic.
 */
public abstract class ViewholderMainShopAiFaceEventsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;
    @Bindable
    protected ShopAIFaceEvents mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;
    /**
     * The constructor only stores views already found by the subclass and passes the
     * observed-field count up to ViewDataBinding.
     */
    protected ViewholderMainShopAiFaceEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }
    /**
     * Passing null is allowed, and getItem then returns null.
     */
    public abstract void setItem(@Nullable ShopAIFaceEvents item);
    @Nullable
    public ShopAIFaceEvents getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewholderMainShopAiFaceEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopAiFaceEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderMainShopAiFaceEventsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderMainShopAiFaceEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopAiFaceEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderMainShopAiFaceEventsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events, null, false, component);
    }
    /**
     * This wraps an already-inflated view of this layout instead of creating a new one.
     */
    public static ViewholderMainShopAiFaceEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderMainShopAiFaceEventsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderMainShopAiFaceEventsBinding)bind(component, view, R.layout.viewholder_main_shop_ai_face_events);
    }
}
