/*
 * Abstract data-binding class for the sensor row layout: it holds the row's four id-bearing views
 * and its bindable item and view model. Its static inflate and bind factories obtain a concrete
 * binding for R.layout.viewholder_main_shop_sensor through the data binding library. The
 * implementing subclass supplies setItem and setViewModel, which store into the protected fields
 * that the getters here return.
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
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensor;

public abstract class ViewholderMainShopSensorBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setters and read back unchanged by getItem and getViewModel.
     */
    @Bindable
    protected ShopSensor mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;
    public final ImageView imgIcon;
    public final TextView tvMessage;
    public final TextView tvStatus;
    public final TextView tvTitle;
    /**
     * Receives the four id-bearing views from the subclass and keeps them as public final fields
     * for direct access.
     */
    protected ViewholderMainShopSensorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon
        , TextView tvMessage
        , TextView tvStatus
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvMessage = tvMessage;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable ShopSensor Item);
    @Nullable
    public ShopSensor getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);
    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Both non-deprecated inflate overloads use DataBindingUtil's default component; this
     * single-argument one inflates with no parent and without attaching.
     */
    @NonNull
    public static ViewholderMainShopSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopSensorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ViewholderMainShopSensorBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_sensor, null, false, component);
    }

    /**
     * Inflates the sensor layout under the given parent, attaching it only when attachToRoot is
     * true, with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ViewholderMainShopSensorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderMainShopSensorBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_sensor, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view already inflated from the sensor layout, using the default
     * component unless one is given.
     */
    public static ViewholderMainShopSensorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMainShopSensorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderMainShopSensorBinding)bind(component, view, R.layout.viewholder_main_shop_sensor);
    }
}
