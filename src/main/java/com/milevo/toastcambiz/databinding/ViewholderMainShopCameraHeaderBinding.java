/*
 * Declares the binding for the camera header row: public handles to its count and title text
 * views, the bindable item and view model, and static factories for the
 * viewholder_main_shop_camera_header layout. The factories without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which create the binding and
 * cast it to this type. A subclass supplies setItem and setViewModel; the getters only return the
 * stored fields.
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

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader;

public abstract class ViewholderMainShopCameraHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected ShopCameraHeader mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected ViewholderMainShopCameraHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    public static ViewholderMainShopCameraHeaderBinding bind(@NonNull View view) {
        // Forwards to the deprecated overload with the default component, whose result may be
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @Nullable
    public static ViewholderMainShopCameraHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id is passed so that the matching concrete binding is created; the cast then
        // narrows it to this type.
        return (ViewholderMainShopCameraHeaderBinding)bind(component, view, R.layout.viewholder_main_shop_camera_header);
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (ViewholderMainShopCameraHeaderBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_camera_header, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopCameraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     */
    @Deprecated
    @NonNull
    public static ViewholderMainShopCameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row that the caller must attach
        // itself.
        return (ViewholderMainShopCameraHeaderBinding)inflateInternal(inflater, R.layout.viewholder_main_shop_camera_header, null, false, component);
    }

    /**
     * The subclass decides what setting the item does beyond storing it in mItem.
     */
    public abstract void setItem(@Nullable ShopCameraHeader item);

    @Nullable
    public ShopCameraHeader getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
}
