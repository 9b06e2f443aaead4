/*
 * Holds a ShopBlank row and the ShopDetailViewModel for the viewholder_main_shop_blank layout, and
 * creates that binding from the layout. Both inflate overloads and bind go through the data
 * binding library with its default component, which returns the subclass that fills in the
 * setters. Callers then pass the row in through setItem.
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

import com.milevo.toastcambiz.activity.main.shop.model.ShopBlank;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

/**
 * Base binding for the viewholder_main_shop_blank layout: a ShopBlank row with the ShopDetailViewModel.
 */
public abstract class ViewholderMainShopBlankBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass's setItem can store the row; getItem only reads it back.
     */
    @Bindable
    protected ShopBlank mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;

    /**
     * The local field count is how many observable fields the binding watches; it is passed
     * straight up to the base binding.
     */
    protected ViewholderMainShopBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ShopBlank Item);

    @Nullable
    public ShopBlank getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainShopBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once; with false, root
        // only supplies its layout parameters.
        return (ViewholderMainShopBlankBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_blank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainShopBlankBinding bind(@NonNull View view) {
        // The view must come from viewholder_main_shop_blank, because the result is cast to this
        // binding type.
        return (ViewholderMainShopBlankBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_blank);
    }
}
