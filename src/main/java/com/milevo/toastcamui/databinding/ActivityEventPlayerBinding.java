/*
 * Typed binding for the event player screen's layout. It keeps final references to the portrait
 * and landscape controls, seek bars, time labels, toolbar, list and video view, along with the
 * view model that subclasses set. Static inflate and bind factories create an instance for the
 * activityEventPlayer layout. The short overloads pass the default DataBindingUtil component, and
 * the deprecated ones take the component explicitly.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views are exposed as public final fields, so callers reach them directly without findViewById,
 * and each is fixed once the constructor runs.
 */
public abstract class ActivityEventPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btControll;
    @NonNull
    public final android.widget.ImageButton btLandscapeControll;
    @NonNull
    public final android.widget.ImageButton btLandscapeNext;
    @NonNull
    public final android.widget.ImageButton btLandscapePrev;
    @NonNull
    public final android.widget.ImageButton btLandscapeScale;
    @NonNull
    public final android.widget.Button btNext;
    @NonNull
    public final android.widget.Button btPrev;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyContents;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyLandscape;
    @NonNull
    public final android.widget.FrameLayout lyToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.SeekBar seekbar;
    @NonNull
    public final android.view.View seekbarBg;
    @NonNull
    public final android.widget.SeekBar seekbarLandscape;
    @NonNull
    public final android.view.View seekbarLandscapeBg;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvLandscapeCurrentTime;
    @NonNull
    public final android.widget.TextView tvLandscapeDuration;
    @NonNull
    public final android.widget.TextView tvLandscapeTime;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.view.View viBottomLine;
    @NonNull
    public final android.view.View viTopLine;
    @NonNull
    public final com.milevo.toastcamui.player.view.ToastCamVideoView videoView;
    @Bindable
    protected com.milevo.toastcamui.event.player.EventPlayerViewModel mViewModel;

    /**
     * Receives every view already located and cast by the caller; the order of the parameters must
     * match the order the caller passes them in.
     */
    protected ActivityEventPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btControll
        , android.widget.ImageButton btLandscapeControll
        , android.widget.ImageButton btLandscapeNext
        , android.widget.ImageButton btLandscapePrev
        , android.widget.ImageButton btLandscapeScale
        , android.widget.Button btNext
        , android.widget.Button btPrev
        , androidx.constraintlayout.widget.ConstraintLayout lyContents
        , androidx.constraintlayout.widget.ConstraintLayout lyLandscape
        , android.widget.FrameLayout lyToolbar
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.SeekBar seekbar
        , android.view.View seekbarBg
        , android.widget.SeekBar seekbarLandscape
        , android.view.View seekbarLandscapeBg
        , android.widget.TextView tvDuration
        , android.widget.TextView tvLandscapeCurrentTime
        , android.widget.TextView tvLandscapeDuration
        , android.widget.TextView tvLandscapeTime
        , android.widget.TextView tvStartTime
        , android.view.View viBottomLine
        , android.view.View viTopLine
        , com.milevo.toastcamui.player.view.ToastCamVideoView videoView
    ) {
        // _localFieldCount tells the base class how many observable slots this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btControll = btControll;
        this.btLandscapeControll = btLandscapeControll;
        this.btLandscapeNext = btLandscapeNext;
        this.btLandscapePrev = btLandscapePrev;
        this.btLandscapeScale = btLandscapeScale;
        this.btNext = btNext;
        this.btPrev = btPrev;
        this.lyContents = lyContents;
        this.lyLandscape = lyLandscape;
        this.lyToolbar = lyToolbar;
        this.recycler = recycler;
        this.seekbar = seekbar;
        this.seekbarBg = seekbarBg;
        this.seekbarLandscape = seekbarLandscape;
        this.seekbarLandscapeBg = seekbarLandscapeBg;
        this.tvDuration = tvDuration;
        this.tvLandscapeCurrentTime = tvLandscapeCurrentTime;
        this.tvLandscapeDuration = tvLandscapeDuration;
        this.tvLandscapeTime = tvLandscapeTime;
        this.tvStartTime = tvStartTime;
        this.viBottomLine = viBottomLine;
        this.viTopLine = viTopLine;
        this.videoView = videoView;
    }
    /**
     * Left abstract so a concrete binding decides how a new view model is stored and which views
     * get refreshed.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.event.player.EventPlayerViewModel ViewModel);
    @Nullable
    public com.milevo.toastcamui.event.player.EventPlayerViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component; attachToRoot true adds the inflated layout to root,
     * false only uses root for layout parameters.
     */
    @NonNull
    public static ActivityEventPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned binding's root is not attached to any view group.
     */
    @NonNull
    public static ActivityEventPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from the event player layout.
     */
    @NonNull
    public static ActivityEventPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes a binding component explicitly; the three-argument inflate
     * routes here.
     */
    @Deprecated
    @NonNull
    public static ActivityEventPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activityEventPlayer and returns the binding created for it,
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityEventPlayerBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityEventPlayer, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityEventPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEventPlayerBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.activityEventPlayer, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityEventPlayerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when view comes from the activityEventPlayer layout.
        return (ActivityEventPlayerBinding) bind(component, view, com.milevo.toastcamui.LayoutIds.activityEventPlayer);
    }
}
