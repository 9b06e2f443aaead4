/*
 * Declares the typed binding for the fragment_main_shop layout. It exposes the SwipeRefreshLayout
 * and the ViewPager and holds the ShopViewModel variable that a subclass sets through
 * setViewModel. The static factories without a component argument delegate to the component-taking
 * versions with DataBindingUtil.getDefaultComponent(). Those versions pass the layout id to
 * ViewDataBinding to inflate or bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopViewModel;

public abstract class FragmentMainShopBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until one is set.
     */
    @Bindable
    protected ShopViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * may register.
     */
    protected FragmentMainShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout swipeRefreshLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @Nullable
    public ShopViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentMainShopBinding>inflateInternal(inflater, R.layout.fragment_main_shop, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentMainShopBinding>inflateInternal(inflater, R.layout.fragment_main_shop, null, false, component);
    }
    @Nullable
    @Deprecated
    public static FragmentMainShopBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, by this layout id; the cast expects the view to
        // come from fragment_main_shop.
        return (FragmentMainShopBinding)bind(component, view, R.layout.fragment_main_shop);
    }
}
