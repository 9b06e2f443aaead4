/*
 * Declares the binding type for the AI camera row. It exposes the two count text views, holds the
 * item and view model variables, and offers static factories that inflate
 * viewholder_main_shop_ai_camera or attach to an existing view. Each factory without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. The concrete
 * subclass supplies the setters and the binding logic.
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

import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera;

public abstract class ViewholderMainShopAiCameraBinding extends ViewDataBinding {
    /**
     * Receives the count views already located by the subclass, so tvCount and tvCountEa are set
     * before the subclass constructor schedules its first binding.
     */
    protected ViewholderMainShopAiCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCount, TextView tvCountEa) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvCountEa = tvCountEa;
    }

    public ShopAICamera getItem() {
        return mItem;
    }

    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCountEa;

    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem( @Nullable
    ShopAICamera Item);

    public abstract void setViewModel( @Nullable
    ShopDetailViewModel ViewModel);

    /**
     * Protected so that subclass setters can store into it. The getters return whatever was last
     * set, which may be null.
     */
    @Bindable
    @Nullable
    protected ShopAICamera mItem;
    @Bindable
    @Nullable
    protected ShopDetailViewModel mViewModel;

    @NonNull
    public static ViewholderMainShopAiCameraBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root supplies layout parameters but the new view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiCameraBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    ViewGroup root, boolean attachToRoot,  @Nullable
    Object component) {
        return (ViewholderMainShopAiCameraBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderMainShopAiCameraBinding inflate( @NonNull
    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderMainShopAiCameraBinding inflate( @NonNull
    LayoutInflater inflater,  @Nullable
    Object component) {
        // Passes no parent and no attach flag, so the returned root view gets no layout parameters
        // from a parent.
        return (ViewholderMainShopAiCameraBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera, null, false, component);
    }

    @NonNull
    public static ViewholderMainShopAiCameraBinding bind( @NonNull
    View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderMainShopAiCameraBinding bind( @NonNull
    View view,  @Nullable
    Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the library result to this binding type.
        return (ViewholderMainShopAiCameraBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_ai_camera);
    }

}
