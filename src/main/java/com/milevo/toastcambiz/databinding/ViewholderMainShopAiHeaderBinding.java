/*
 * Declares the binding for the AI header row: it exposes the title TextView and holds the bindable
 * item and view model, which a subclass renders through the abstract setters. The static inflate
 * and bind helpers all resolve to R.layout.viewholder_main_shop_ai_header. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated full versions.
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
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader;

public abstract class ViewholderMainShopAiHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ShopDetailViewModel mViewModel;
    @Bindable
    protected ShopAIHeader mItem;

    protected ViewholderMainShopAiHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle) {
        // _localFieldCount sizes the slots for observed fields; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }


    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

    public ShopAIHeader getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable ShopAIHeader item);

    //[START] binding/get

    @NonNull
    public static ViewholderMainShopAiHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopAiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopAiHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the header layout and returns the binding attached to it.
        // Following LayoutInflater, when attachToRoot is false a non-null root only supplies
        // layout parameters.
        return (ViewholderMainShopAiHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.viewholder_main_shop_ai_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached view whose layout parameters are
        // left to the caller.
        return (ViewholderMainShopAiHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.viewholder_main_shop_ai_header, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiHeaderBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated; the view must come from the header layout
        // for the cast to succeed.
        return (ViewholderMainShopAiHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_main_shop_ai_header);
    }
    //[END] binding/get

}
