/*
 * Typed view holder for the activity_iothub_list layout, exposing imgBack, recyclerView and
 * tvTitle plus a bindable IotHubListViewModel. Callers get an instance from the static inflate or
 * bind helpers, which go through ViewDataBinding with the default component unless they are given
 * one. The caller then passes the view model to setViewModel. getViewModel returns null until that
 * happens.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel;

public abstract class ActivityIothubListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected IotHubListViewModel mViewModel;

    /**
     * Abstract, so the implementing binding decides how a new view model is stored and how the
     * views are refreshed.
     */
    public abstract void setViewModel(@Nullable IotHubListViewModel ViewModel);
    @Nullable
    public IotHubListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The three views arrive already located, in the order imgBack, recyclerView, tvTitle;
     * _localFieldCount is passed straight to the base class.
     */
    protected ActivityIothubListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , RecyclerView recyclerView
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityIothubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static ActivityIothubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIothubListBinding)ViewDataBinding.<ActivityIothubListBinding>inflateInternal(inflater, R.layout.activity_iothub_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIothubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull
    public static ActivityIothubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityIothubListBinding)ViewDataBinding.<ActivityIothubListBinding>inflateInternal(inflater, R.layout.activity_iothub_list, null, false, component);
    }
    public static ActivityIothubListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIothubListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_iothub_list; the view model still has to be
        // set afterwards.
        return (ActivityIothubListBinding)bind(component, view, R.layout.activity_iothub_list);
    }
}
