/*
 * Declares the binding for a DID item row: public handles to an icon image and a message text, the
 * bindable MainShopDetail.DID.Item and ShopDetailViewModel, and static factories for the
 * viewholder_main_shop_did layout. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component. Those overloads create the binding through
 * ViewDataBinding's bind or inflateInternal and cast it to this type. Setting the variables is
 * left abstract for a subclass.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.api.model.MainShopDetail;

public abstract class ViewholderMainShopDidBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvMsg;
    @Bindable
    protected MainShopDetail.DID.Item mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;

    protected ViewholderMainShopDidBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgIcon, TextView tvMsg) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvMsg = tvMsg;
    }

    public static ViewholderMainShopDidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopDidBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @Nullable
    public static ViewholderMainShopDidBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the matching concrete binding, and the result is @Nullable, so
        // callers should handle null.
        return (ViewholderMainShopDidBinding)bind(component, view, R.layout.viewholder_main_shop_did);
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopDidBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the row is returned
        // detached.
        return (ViewholderMainShopDidBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_did, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopDidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopDidBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must attach the returned row itself.
        return (ViewholderMainShopDidBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_did, null, false, component);
    }

    /**
     * getItem only returns mItem, so anything setting the item does beyond storing it depends on
     * the subclass.
     */
    public abstract void setItem(@Nullable MainShopDetail.DID.Item item);

    @Nullable
    public MainShopDetail.DID.Item getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
}
