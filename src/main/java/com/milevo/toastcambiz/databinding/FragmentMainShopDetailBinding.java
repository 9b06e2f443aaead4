/*
 * Declares the typed binding for the fragment_main_shop_detail layout. It exposes the ProgressBar
 * and the RecyclerView and holds a ShopDetailViewModel variable that a subclass sets through
 * setViewModel. The static factories without a component argument delegate to the component-taking
 * versions with DataBindingUtil.getDefaultComponent(). Those versions pass the layout id to
 * ViewDataBinding, which inflates or binds the view and returns the typed binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

public abstract class FragmentMainShopDetailBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until one is set.
     */
    @Bindable
    protected ShopDetailViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observable fields the subclass
     * may register.
     */
    protected FragmentMainShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentMainShopDetailBinding>inflateInternal(inflater, R.layout.fragment_main_shop_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<FragmentMainShopDetailBinding>inflateInternal(inflater, R.layout.fragment_main_shop_detail, null, false, component);
    }
    @Nullable
    @Deprecated
    public static FragmentMainShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast expects it to come from
        // fragment_main_shop_detail.
        return (FragmentMainShopDetailBinding)bind(component, view, R.layout.fragment_main_shop_detail);
    }
}
