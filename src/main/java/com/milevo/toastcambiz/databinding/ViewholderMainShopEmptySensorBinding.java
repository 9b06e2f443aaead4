/*
 * Declares the binding type for the empty-sensor row. It holds three final view references, an
 * image, a message text and a title text, which the subclass constructor passes in once. It also
 * holds a ShopEmptySensor item and a view model as bindable fields set only through subclass
 * setters. Static factories inflate viewholder_main_shop_empty_sensor or bind an existing view,
 * and cast the result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor;

public abstract class ViewholderMainShopEmptySensorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected ShopDetailViewModel mViewModel;
    @Bindable
    protected ShopEmptySensor mItem;

    /**
     * The caller fixes which bound view becomes each field. The subclass passes index 1 as iv, 3
     * as tvMessage and 2 as tvTitle.
     */
    protected ViewholderMainShopEmptySensorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iv, android.widget.TextView tvMessage, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass decides which views react when the item changes.
     */
    public abstract void setItem(@Nullable ShopEmptySensor Item);
    @Nullable
    public ShopEmptySensor getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewholderMainShopEmptySensorBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopEmptySensorBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout's binding is this class or a subclass of it.
        return (ViewholderMainShopEmptySensorBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_empty_sensor, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderMainShopEmptySensorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopEmptySensorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the root.
        return (ViewholderMainShopEmptySensorBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_empty_sensor, null, false, component);
    }
    @NonNull
    public static ViewholderMainShopEmptySensorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderMainShopEmptySensorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ViewholderMainShopEmptySensorBinding) ViewDataBinding.bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_empty_sensor);
    }
}
