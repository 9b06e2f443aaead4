/*
 * Declares the binding type for the AI chart row. It exposes chartLayout, a FrameLayout container,
 * holds the item and view model variables, and provides static factories that inflate
 * viewholder_main_shop_ai_chart or bind an existing view. Factories without a component argument
 * forward to their deprecated counterparts with DataBindingUtil's default component. A concrete
 * subclass must implement both setters.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart;

public abstract class ViewholderMainShopAiChartBinding extends ViewDataBinding {
    /**
     * Takes the chart container from the caller and stores it in the public final chartLayout,
     * which cannot be reassigned afterwards.
     */
    protected ViewholderMainShopAiChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout chartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartLayout = chartLayout;
    }

    @NonNull
    public final FrameLayout chartLayout;

    public ShopAIChart getItem() {
        return mItem;
    }

    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem( @Nullable
    ShopAIChart Item);

    public abstract void setViewModel( @Nullable
    ShopDetailViewModel ViewModel);

    @Bindable
    @Nullable
    protected ShopAIChart mItem;
    @Bindable
    @Nullable
    protected ShopDetailViewModel mViewModel;

    @NonNull
    public static ViewholderMainShopAiChartBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the new view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiChartBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot,  @Nullable
    Object component) {
        return (ViewholderMainShopAiChartBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_chart, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopAiChartBinding inflate( @NonNull
    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiChartBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    Object component) {
        // Inflates with no parent and no attach, so no parent layout parameters are applied.
        return (ViewholderMainShopAiChartBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_chart, null, false, component);
    }

    @NonNull
    public static ViewholderMainShopAiChartBinding bind( @NonNull
    View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMainShopAiChartBinding bind( @NonNull
    View view,  @Nullable
    Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this binding type.
        return (ViewholderMainShopAiChartBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_chart);
    }

}
