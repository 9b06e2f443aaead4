/*
 * Declares the binding type for the fragment_player layout. It exposes each bound view as a public
 * final field and holds the player activity and fragment view models as bindable fields. The
 * constructor receives the views in a fixed order and stores each in its field once. The static
 * inflate and bind factories resolve LayoutIds.fragment_player to a concrete binding, which
 * implements the two abstract view model setters.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

public abstract class FragmentPlayerBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the subclass can read the current view models when it binds; other code goes
     * through the getters.
     */
    @androidx.databinding.Bindable
    protected com.milevo.toastcamui.player.PlayerActivityViewModel mActivityViewModel;
    @androidx.databinding.Bindable
    protected com.milevo.toastcamui.player.PlayerFragmentViewModel mViewModel;
    @NonNull
    public final android.widget.FrameLayout areaViewContainer;
    @NonNull
    public final com.milevo.toastcamui.player.view.BrightnessBar brightnessBar;
    @NonNull
    public final android.widget.ImageButton btBrightness;
    @NonNull
    public final android.widget.ImageView btCalendarLandscape;
    @NonNull
    public final android.widget.ImageButton btEventNextLandscape;
    @NonNull
    public final android.widget.ImageButton btEventPrevLandscape;
    @NonNull
    public final android.widget.ImageView btFilter;
    @NonNull
    public final android.widget.ImageButton btFit;
    @NonNull
    public final android.widget.ImageButton btOrientation;
    @NonNull
    public final android.widget.ImageView btPlay;
    @NonNull
    public final android.widget.ImageButton btPtz;
    @NonNull
    public final android.widget.ImageButton btScreenshot;
    @NonNull
    public final android.widget.Button btZoomlevelLandscape;
    @NonNull
    public final android.widget.ImageButton btnCameraAiAreaModify;
    @NonNull
    public final android.widget.ImageButton btnCameraPeopleArea;
    @NonNull
    public final android.widget.ImageButton btnCameraTableArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.ImageView ivTimelineGuide;
    @NonNull
    public final android.widget.LinearLayout lyClock;
    @NonNull
    public final android.widget.LinearLayout lyCloudLandscape;
    @NonNull
    public final android.widget.LinearLayout lyCloudPortrait;
    @NonNull
    public final android.widget.LinearLayout lyContentsPortrait;
    @NonNull
    public final android.widget.LinearLayout lyControlPortrait;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyMiddleLandscape;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyMiddlePortrait;
    @NonNull
    public final android.widget.FrameLayout lySpeed;
    /**
     * peopleAreaView and tableAreaView share one type, so only the constructor's argument order
     * decides which instance lands in which field. Swapping the two arguments still type-checks.
     */
    @NonNull
    public final com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView peopleAreaView;
    /**
     * rb10m, rb1d, rb1h and rb6h share a type too, so a caller that passes them out of order gets
     * no type error, only wrong fields.
     */
    @NonNull
    public final android.widget.RadioButton rb10m;
    @NonNull
    public final android.widget.RadioButton rb1d;
    @NonNull
    public final android.widget.RadioButton rb1h;
    @NonNull
    public final android.widget.RadioButton rb6h;
    @NonNull
    public final android.widget.RadioGroup rgZoomlevel;
    @NonNull
    public final com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView tableAreaView;
    @NonNull
    public final com.milevo.toastcamui.player.view.timeline.TimelineView timeline;
    @NonNull
    public final android.widget.TextView tvLive;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final com.milevo.toastcamui.player.view.ToastCamVideoView videoView;

    /**
     * Parameters follow the ASCII order of the field names: btZoomlevelLandscape sorts before
     * btnCameraAiAreaModify, and rb10m before rb1d. Adding a view means inserting its parameter
     * and assignment at the matching position and updating every caller.
     */
    protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout areaViewContainer, com.milevo.toastcamui.player.view.BrightnessBar brightnessBar, android.widget.ImageButton btBrightness, android.widget.ImageView btCalendarLandscape, android.widget.ImageButton btEventNextLandscape, android.widget.ImageButton btEventPrevLandscape, android.widget.ImageView btFilter, android.widget.ImageButton btFit, android.widget.ImageButton btOrientation, android.widget.ImageView btPlay, android.widget.ImageButton btPtz, android.widget.ImageButton btScreenshot, android.widget.Button btZoomlevelLandscape, android.widget.ImageButton btnCameraAiAreaModify, android.widget.ImageButton btnCameraPeopleArea, android.widget.ImageButton btnCameraTableArea, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView ivState, android.widget.ImageView ivTimelineGuide, android.widget.LinearLayout lyClock, android.widget.LinearLayout lyCloudLandscape, android.widget.LinearLayout lyCloudPortrait, android.widget.LinearLayout lyContentsPortrait, android.widget.LinearLayout lyControlPortrait, androidx.constraintlayout.widget.ConstraintLayout lyMiddleLandscape, androidx.constraintlayout.widget.ConstraintLayout lyMiddlePortrait, android.widget.FrameLayout lySpeed, com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView peopleAreaView, android.widget.RadioButton rb10m, android.widget.RadioButton rb1d, android.widget.RadioButton rb1h, android.widget.RadioButton rb6h, android.widget.RadioGroup rgZoomlevel, com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView tableAreaView, com.milevo.toastcamui.player.view.timeline.TimelineView timeline, android.widget.TextView tvLive, android.widget.TextView tvSpeed, com.milevo.toastcamui.player.view.ToastCamVideoView videoView
    ) {
        // _localFieldCount goes straight to the base class as the number of observable slots the
        // subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaViewContainer = areaViewContainer;
        this.brightnessBar = brightnessBar;
        this.btBrightness = btBrightness;
        this.btCalendarLandscape = btCalendarLandscape;
        this.btEventNextLandscape = btEventNextLandscape;
        this.btEventPrevLandscape = btEventPrevLandscape;
        this.btFilter = btFilter;
        this.btFit = btFit;
        this.btOrientation = btOrientation;
        this.btPlay = btPlay;
        this.btPtz = btPtz;
        this.btScreenshot = btScreenshot;
        this.btZoomlevelLandscape = btZoomlevelLandscape;
        this.btnCameraAiAreaModify = btnCameraAiAreaModify;
        this.btnCameraPeopleArea = btnCameraPeopleArea;
        this.btnCameraTableArea = btnCameraTableArea;
        this.container = container;
        this.ivState = ivState;
        this.ivTimelineGuide = ivTimelineGuide;
        this.lyClock = lyClock;
        this.lyCloudLandscape = lyCloudLandscape;
        this.lyCloudPortrait = lyCloudPortrait;
        this.lyContentsPortrait = lyContentsPortrait;
        this.lyControlPortrait = lyControlPortrait;
        this.lyMiddleLandscape = lyMiddleLandscape;
        this.lyMiddlePortrait = lyMiddlePortrait;
        this.lySpeed = lySpeed;
        this.peopleAreaView = peopleAreaView;
        this.rb10m = rb10m;
        this.rb1d = rb1d;
        this.rb1h = rb1h;
        this.rb6h = rb6h;
        this.rgZoomlevel = rgZoomlevel;
        this.tableAreaView = tableAreaView;
        this.timeline = timeline;
        this.tvLive = tvLive;
        this.tvSpeed = tvSpeed;
        this.videoView = videoView;
    }
    /**
     * Abstract, so the subclass decides whether storing a new value marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setActivityViewModel(@Nullable com.milevo.toastcamui.player.PlayerActivityViewModel activityViewModel);
    @Nullable
    public com.milevo.toastcamui.player.PlayerActivityViewModel getActivityViewModel() {
        return mActivityViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.player.PlayerFragmentViewModel viewModel);
    @Nullable
    public com.milevo.toastcamui.player.PlayerFragmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil.getDefaultComponent() and delegates to the four-argument form.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPlayerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_player, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is unattached.
     */
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPlayerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_player, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view belongs to the fragment_player layout.
     */
    @NonNull
    @Deprecated
    public static FragmentPlayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPlayerBinding)bind(bindingComponent, view, LayoutIds.fragment_player);
    }
}
