/*
 * Exposes the player screen's views as public final fields, along with two bindable view models,
 * the main player model and the extra-stream model. It also provides static factories that inflate
 * or bind the activityPlayer layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind call. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * layout-specific subclass supplies the two abstract setters and decides how a new model is bound.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayerBinding extends ViewDataBinding {

    /**
     * Read by the getter; changed only through the abstract setter in the subclass.
     */
    @Bindable
    protected com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel mExtraStreamViewModel;
    @Bindable
    protected com.milevo.toastcamui.player.PlayerActivityViewModel mViewModel;

    /**
     * The subclass passes in views it has already located, so each field is assigned exactly once
     * here and is never null-checked afterward.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btClipCreate
        , android.widget.Button btExtraPanel
        , android.widget.ImageButton btExtraStream
        , android.widget.FrameLayout lyContents
        , android.widget.FrameLayout lyExtraPanel
        , com.gw.swipeback.SwipeBackLayout lySwipe
        , androidx.constraintlayout.widget.ConstraintLayout lyToolbar
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.TextView tvTitle
        , com.milevo.toastcamui.widget.SwipeableViewPager viewPager
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btClipCreate = btClipCreate;
        this.btExtraPanel = btExtraPanel;
        this.btExtraStream = btExtraStream;
        this.lyContents = lyContents;
        this.lyExtraPanel = lyExtraPanel;
        this.lySwipe = lySwipe;
        this.lyToolbar = lyToolbar;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    public abstract void setExtraStreamViewModel(com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel extraStreamViewModel);
    /**
     * Abstract so that the subclass can mark its own dirty bits and request a rebind when the
     * model changes.
     */
    public abstract void setViewModel(com.milevo.toastcamui.player.PlayerActivityViewModel viewModel);

    public com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel getExtraStreamViewModel() {
        return mExtraStreamViewModel;
    }

    public com.milevo.toastcamui.player.PlayerActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityPlayer, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPlayerBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // must add it to the view hierarchy.
        return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityPlayer, null, false, component);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerBinding bind(View root, Object component) {
        // Binds to an already inflated view tree instead of inflating a new one, and casts the
        // result to this type.
        return (ActivityPlayerBinding)bind(component, root, com.milevo.toastcamui.LayoutIds.activityPlayer);
    }

    public static ActivityPlayerBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These fields are public so that screens can reach views directly, without going through
     * binding expressions.
     */
    public final android.widget.ImageButton btClipCreate;
    public final android.widget.Button btExtraPanel;
    public final android.widget.ImageButton btExtraStream;
    public final android.widget.FrameLayout lyContents;
    public final android.widget.FrameLayout lyExtraPanel;
    public final com.gw.swipeback.SwipeBackLayout lySwipe;
    public final androidx.constraintlayout.widget.ConstraintLayout lyToolbar;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.TextView tvTitle;
    public final com.milevo.toastcamui.widget.SwipeableViewPager viewPager;
}
