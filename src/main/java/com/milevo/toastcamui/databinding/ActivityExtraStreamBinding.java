/*
 * Typed binding for the extra-stream screen's layout. It holds the container, floating action
 * button, toolbar frame and recycler view, plus a bindable view model that subclasses set. Static
 * inflate and bind factories target the activityExtraStream layout, either with the default
 * component or with one passed explicitly.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExtraStreamBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.FrameLayout lyToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Null until a view model is set; getViewModel returns whatever value this field holds.
     */
    @Bindable
    protected com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel mViewModel;

    /**
     * The four views arrive already cast from the caller and are fixed here for the binding's
     * lifetime.
     */
    protected ActivityExtraStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.FrameLayout lyToolbar
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fab = fab;
        this.lyToolbar = lyToolbar;
        this.recycler = recycler;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel ViewModel);
    @Nullable
    public com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with the default binding component; attachToRoot controls whether the new layout
     * is added to root.
     */
    @NonNull
    public static ActivityExtraStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent view group, so the root is left unattached.
     */
    @NonNull
    public static ActivityExtraStreamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExtraStreamBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityExtraStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExtraStreamBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityExtraStream, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityExtraStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExtraStreamBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityExtraStream, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityExtraStreamBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view; the cast holds only for a view inflated from
        // activityExtraStream.
        return (ActivityExtraStreamBinding)bind(component, view, com.milevo.toastcamui.LayoutIds.activityExtraStream);
    }
}
