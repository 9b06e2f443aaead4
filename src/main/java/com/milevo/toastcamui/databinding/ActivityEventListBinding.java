/*
 * Declares the binding type for the event-list layout, exposing the filter button, the tab layout,
 * the toolbar container and the view pager, plus an observable EventListActivityViewModel slot.
 * The inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind for
 * LayoutIds.activityEventList, using DataBindingUtil's default component when none is given.
 * Subclasses implement setViewModel.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcamui.event.list.EventListActivityViewModel;

public abstract class ActivityEventListBinding extends ViewDataBinding {
    @Bindable
    protected EventListActivityViewModel mViewModel;
    @NonNull
    public final ImageButton btFilter;
    @Nullable
    public final com.google.android.material.tabs.TabLayout lyTab;
    @Nullable
    public final ConstraintLayout lyToolbar;
    @NonNull
    public final ViewPager viewPager;

    protected ActivityEventListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btFilter,
        com.google.android.material.tabs.TabLayout lyTab,
        @Nullable ConstraintLayout lyToolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFilter = btFilter;
        this.lyTab = lyTab;
        this.lyToolbar = lyToolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations are expected to store the view model in mViewModel, which getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable EventListActivityViewModel viewModel);

    @Nullable
    public EventListActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent and not attached.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityEventListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEventListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only the overload taking a component reaches inflateInternal. The others fill in the
        // default component or a null parent first.
        return ViewDataBinding.<ActivityEventListBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityEventList, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEventListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is activityEventList.
        return (ActivityEventListBinding) bind(component, view, com.milevo.toastcamui.LayoutIds.activityEventList);
    }
}
