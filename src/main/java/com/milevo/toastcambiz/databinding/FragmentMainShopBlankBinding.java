/*
 * Declares the typed binding for the fragment_main_shop_blank layout. It exposes the layout's
 * ImageView as ivIcon and holds a MainViewModel variable that a subclass sets through
 * setViewModel. The static factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and every factory hands the layout id to ViewDataBinding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainViewModel;

public abstract class FragmentMainShopBlankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
     * register.
     */
    protected FragmentMainShopBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainShopBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainShopBlankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainShopBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentMainShopBlankBinding>inflateInternal(inflater, R.layout.fragment_main_shop_blank, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainShopBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentMainShopBlankBinding>inflateInternal(inflater, R.layout.fragment_main_shop_blank, null, false, component);
    }
    @Nullable
    @Deprecated
    public static FragmentMainShopBlankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from fragment_main_shop_blank.
        return (FragmentMainShopBlankBinding)bind(component, view, R.layout.fragment_main_shop_blank);
    }
}
