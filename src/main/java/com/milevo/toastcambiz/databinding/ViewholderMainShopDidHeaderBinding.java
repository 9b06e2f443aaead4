/*
 * Declares the binding type for the DID header row. It holds a MainShopDetail.DID item and a view
 * model as bindable fields that only subclasses assign, and offers static factories that inflate
 * the header layout or attach to an existing view. Every factory returns its result cast to this
 * type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.api.model.MainShopDetail;

public abstract class ViewholderMainShopDidHeaderBinding extends ViewDataBinding {
    /**
     * Readable through getViewModel. Only a subclass's setViewModel assigns it.
     */
    @Bindable
    protected ShopDetailViewModel mViewModel;
    @Bindable
    protected MainShopDetail.DID mItem;

    protected ViewholderMainShopDidHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass decides whether setting the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable MainShopDetail.DID Item);
    @Nullable
    public MainShopDetail.DID getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The convenience overloads pass the app-wide default binding component from DataBindingUtil.
     */
    @NonNull
    public static ViewholderMainShopDidHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDidHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout's binding is this class or a subclass of it.
        return (ViewholderMainShopDidHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_did_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderMainShopDidHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDidHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller must add the root view itself.
        return (ViewholderMainShopDidHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_did_header, null, false, component);
    }
    @NonNull
    public static ViewholderMainShopDidHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopDidHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated from viewholder_main_shop_did_header, instead of
        // inflating a new one.
        return (ViewholderMainShopDidHeaderBinding) ViewDataBinding.bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_did_header);
    }
}
