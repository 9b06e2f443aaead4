/*
 * Declares an abstract binding for the sensor event player screen. It exposes the views of
 * activity_sensor_event_player as public final fields: a ToastCamVideoView, two SeekBars with
 * their background views, ImageButtons, Buttons, TextViews, layout containers and line views. It
 * also holds a bindable SensorEventPlayerViewModel. A subclass passes the views to the constructor
 * and implements setViewModel, and callers get an instance through the static inflate and bind
 * helpers, which all target the same layout id.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

/**
 * Every view field is final and assigned in the constructor, so an instance always refers to the
 * views of one inflated layout.
 */
public abstract class ActivitySensorEventPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btControll;
    @NonNull
    public final ImageButton btLandscapeControll;
    @NonNull
    public final ImageButton btLandscapeNext;
    @NonNull
    public final ImageButton btLandscapePrev;
    @NonNull
    public final ImageButton btLandscapeScale;
    @NonNull
    public final Button btNext;
    @NonNull
    public final Button btPrev;
    @NonNull
    public final ConstraintLayout lyContents;
    @NonNull
    public final ConstraintLayout lyLandscape;
    @NonNull
    public final FrameLayout lyToolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final View seekbarBg;
    @NonNull
    public final SeekBar seekbarLandscape;
    @NonNull
    public final View seekbarLandscapeBg;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvLandscapeCurrentTime;
    @NonNull
    public final TextView tvLandscapeDuration;
    @NonNull
    public final TextView tvLandscapeTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final View viBottomLine;
    @NonNull
    public final View viTopLine;
    /**
     * Only the reference to this video view is kept here; nothing in this class drives playback.
     */
    @NonNull
    public final ToastCamVideoView videoView;
    /**
     * Set through setViewModel and returned as-is by getViewModel; null until a model is set.
     */
    @Bindable
    protected com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerViewModel mViewModel;
    /**
     * Each argument is stored unchanged in the field of the same name, so the subclass must pass
     * the views in this order. _localFieldCount sizes the base class's table of observed objects.
     */
    protected ActivitySensorEventPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btControll, android.widget.ImageButton btLandscapeControll, android.widget.ImageButton btLandscapeNext
        , android.widget.ImageButton btLandscapePrev, android.widget.ImageButton btLandscapeScale, android.widget.Button btNext
        , android.widget.Button btPrev, androidx.constraintlayout.widget.ConstraintLayout lyContents, androidx.constraintlayout.widget.ConstraintLayout lyLandscape
        , android.widget.FrameLayout lyToolbar, android.widget.ProgressBar progressBar
        , android.widget.SeekBar seekbar, android.view.View seekbarBg, android.widget.SeekBar seekbarLandscape
        , android.view.View seekbarLandscapeBg, android.widget.TextView tvDuration, android.widget.TextView tvLandscapeCurrentTime
        , android.widget.TextView tvLandscapeDuration, android.widget.TextView tvLandscapeTime, android.widget.TextView tvStartTime
        , android.view.View viBottomLine, android.view.View viTopLine, com.milevo.toastcamui.player.view.ToastCamVideoView videoView
        ) {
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
        this.progressBar = progressBar;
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
     * Callers pass null to detach the current view model.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerViewModel ViewModel);
    @Nullable
    public com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySensorEventPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySensorEventPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySensorEventPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // bindingComponent may be null; the cast is needed because inflateInternal returns the
        // general ViewDataBinding type.
        return (ActivitySensorEventPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sensor_event_player, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySensorEventPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySensorEventPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sensor_event_player, root, attachToRoot, bindingComponent);
    }
    /**
     * view must be the root of an inflated activity_sensor_event_player layout.
     */
    public static ActivitySensorEventPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySensorEventPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the layout id maps to this binding class.
        return (ActivitySensorEventPlayerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sensor_event_player);
    }
}
