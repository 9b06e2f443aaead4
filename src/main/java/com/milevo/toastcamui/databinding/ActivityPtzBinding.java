/*
 * Exposes the PTZ screen's views as public final fields, together with one bindable PtzViewModel,
 * and provides static inflate and bind factories for the activityPtz layout. The factories follow
 * the same pattern as the player binding: the component-less overloads forward
 * DataBindingUtil.getDefaultComponent(), and each path ends in ViewDataBinding.inflateInternal or
 * the base bind. The subclass implements setViewModel.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPtzBinding extends ViewDataBinding {

    /**
     * Holds the model most recently given to the subclass setter.
     */
    @Bindable
    protected com.milevo.toastcamui.ptz.PtzViewModel mViewModel;

    /**
     * The views arrive already resolved from the inflated tree, and the constructor stores them
     * without further checks.
     */
    protected ActivityPtzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View gap
        , androidx.constraintlayout.widget.ConstraintLayout lyPt
        , android.widget.FrameLayout lySpeed
        , com.gw.swipeback.SwipeBackLayout lySwipe
        , android.widget.FrameLayout lyToolbar
        , android.widget.LinearLayout lyZoom
        , com.milevo.toastcamui.player.view.ToastCamUriVideoView videoView
    ) {
        // The local field count passes through unchanged for the subclass's observable
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gap = gap;
        this.lyPt = lyPt;
        this.lySpeed = lySpeed;
        this.lySwipe = lySwipe;
        this.lyToolbar = lyToolbar;
        this.lyZoom = lyZoom;
        this.videoView = videoView;
    }

    /**
     * Left to the subclass, which controls what is rebound when a new model arrives.
     */
    public abstract void setViewModel(com.milevo.toastcamui.ptz.PtzViewModel viewModel);

    public com.milevo.toastcamui.ptz.PtzViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityPtzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityPtzBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityPtz, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPtzBinding inflate(LayoutInflater inflater, Object component) {
        // Produces a detached root that the caller must attach itself.
        return (ActivityPtzBinding)ViewDataBinding.inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityPtz, null, false, component);
    }

    public static ActivityPtzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPtzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPtzBinding bind(View root, Object component) {
        // Wraps an existing view tree for the activityPtz layout rather than inflating one.
        return (ActivityPtzBinding)bind(component, root, com.milevo.toastcamui.LayoutIds.activityPtz);
    }

    public static ActivityPtzBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These views are public so that the activity can work on them directly.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View gap;
    public final androidx.constraintlayout.widget.ConstraintLayout lyPt;
    public final android.widget.FrameLayout lySpeed;
    public final com.gw.swipeback.SwipeBackLayout lySwipe;
    public final android.widget.FrameLayout lyToolbar;
    public final android.widget.LinearLayout lyZoom;
    public final com.milevo.toastcamui.player.view.ToastCamUriVideoView videoView;
}
