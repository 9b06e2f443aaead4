/*
 * Declares the binding type for the event-filter layout: a back image view, a recycler and an
 * observable EventFilterViewModel slot. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind for the activityEventFilter layout. Overloads without
 * a component argument use DataBindingUtil's default component. Subclasses supply setViewModel.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcamui.event.filter.EventFilterViewModel;

public abstract class ActivityEventFilterBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected EventFilterViewModel mViewModel;
    @Nullable
    public final ImageView imgBack;
    @Nullable
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observed fields the
     * subclass tracks.
     */
    protected ActivityEventFilterBinding(@Nullable Object _bindingComponent, @Nullable View _root,
        int _localFieldCount,@Nullable ImageView imgBack, @Nullable RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the view model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.event.filter.EventFilterViewModel ViewModel);
    @Nullable
    public com.milevo.toastcamui.event.filter.EventFilterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEventFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout standalone, so it has no
        // layout parameters from a parent.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    public static ActivityEventFilterBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEventFilterBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast result is the binding class tied to LayoutIds.activityEventFilter.
        return ViewDataBinding.<ActivityEventFilterBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityEventFilter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEventFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEventFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from the activityEventFilter layout.
        return (ActivityEventFilterBinding)bind(component, view, com.milevo.toastcamui.LayoutIds.activityEventFilter);
    }
}
