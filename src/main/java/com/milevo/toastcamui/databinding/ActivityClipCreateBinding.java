/*
 * Declares the binding type for the clip_create layout. It exposes 27 views as public final
 * fields, holds a bindable ClipCreateViewModel, and offers static inflate and bind factories. The
 * factories pass the clip_create layout id to the data binding library and cast the result to this
 * type. A concrete subclass supplies setViewModel and the view updates. The constructor only
 * stores the views it receives, in the order of its parameter list.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

/**
 * Callers reach the views through these fields instead of looking them up by id.
 */
public abstract class ActivityClipCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btCreate;
    @NonNull
    public final android.widget.ImageButton btEnd;
    @NonNull
    public final android.widget.ImageButton btStart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView ivPanelArrow;
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyMiddle;
    @NonNull
    public final android.widget.FrameLayout lySpeedGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lySpeedPanel;
    @NonNull
    public final android.widget.LinearLayout lySpeedTitle;
    /**
     * A SwipeBackLayout from the com.gw.swipeback library, typed as that class so its own methods
     * can be called without a cast.
     */
    @NonNull
    public final com.gw.swipeback.SwipeBackLayout lySwipe;
    @NonNull
    public final android.widget.FrameLayout lyToolbar;
    @NonNull
    public final android.widget.RadioButton rbAuto;
    @NonNull
    public final android.widget.RadioButton rbManual;
    /**
     * Typed as the project's TimelineView, so callers can use its members directly.
     */
    @NonNull
    public final com.milevo.toastcamui.player.view.timeline.TimelineView timeline;
    @NonNull
    public final android.widget.TextView tvClipSpeed;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTimeWave;
    /**
     * viBg, viBottom, viTimelineBorder and viTop are plain View fields, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final android.view.View viBg;
    @NonNull
    public final android.view.View viBottom;
    @NonNull
    public final android.view.View viTimelineBorder;
    @NonNull
    public final android.view.View viTop;
    /**
     * Typed as the project's ToastCamVideoView rather than a plain View.
     */
    @NonNull
    public final com.milevo.toastcamui.player.view.ToastCamVideoView videoView;
    @Bindable
    protected com.milevo.toastcamui.clip.create.ClipCreateViewModel mViewModel;

    public com.milevo.toastcamui.clip.create.ClipCreateViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A concrete subclass stores the model and makes sure the views are refreshed from it.
     */
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.clip.create.ClipCreateViewModel ViewModel);


    /**
     * The view arguments arrive in alphabetical order of field name. A caller must keep that
     * order, because several neighbouring parameters share a type and a swap would still compile.
     */
    protected ActivityClipCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btCreate
        , android.widget.ImageButton btEnd
        , android.widget.ImageButton btStart
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView ivPanelArrow
        , android.widget.ImageView ivState
        , androidx.constraintlayout.widget.ConstraintLayout lyMiddle
        , android.widget.FrameLayout lySpeedGroup
        , androidx.constraintlayout.widget.ConstraintLayout lySpeedPanel
        , android.widget.LinearLayout lySpeedTitle
        , com.gw.swipeback.SwipeBackLayout lySwipe
        , android.widget.FrameLayout lyToolbar
        , android.widget.RadioButton rbAuto
        , android.widget.RadioButton rbManual
        , com.milevo.toastcamui.player.view.timeline.TimelineView timeline
        , android.widget.TextView tvClipSpeed
        , android.widget.TextView tvEndDate
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvSpeed
        , android.widget.TextView tvStartDate
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvTimeWave
        , android.view.View viBg
        , android.view.View viBottom
        , android.view.View viTimelineBorder
        , android.view.View viTop
        , com.milevo.toastcamui.player.view.ToastCamVideoView videoView
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCreate = btCreate;
        this.btEnd = btEnd;
        this.btStart = btStart;
        this.container = container;
        this.ivPanelArrow = ivPanelArrow;
        this.ivState = ivState;
        this.lyMiddle = lyMiddle;
        this.lySpeedGroup = lySpeedGroup;
        this.lySpeedPanel = lySpeedPanel;
        this.lySpeedTitle = lySpeedTitle;
        this.lySwipe = lySwipe;
        this.lyToolbar = lyToolbar;
        this.rbAuto = rbAuto;
        this.rbManual = rbManual;
        this.timeline = timeline;
        this.tvClipSpeed = tvClipSpeed;
        this.tvEndDate = tvEndDate;
        this.tvEndTime = tvEndTime;
        this.tvSpeed = tvSpeed;
        this.tvStartDate = tvStartDate;
        this.tvStartTime = tvStartTime;
        this.tvTimeWave = tvTimeWave;
        this.viBg = viBg;
        this.viBottom = viBottom;
        this.viTimelineBorder = viTimelineBorder;
        this.viTop = viTop;
        this.videoView = videoView;
    }


    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which may be null.
     */
    @Nullable
    public static ActivityClipCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityClipCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @Deprecated
    @Nullable
    public static ActivityClipCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityClipCreateBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.clip_create, null, false, bindingComponent);
    }

    /**
     * All the inflate overloads end here or in the parentless variant, with the layout fixed to
     * clip_create.
     */
    @Deprecated
    @Nullable
    public static ActivityClipCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClipCreateBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.clip_create, root, attachToRoot, bindingComponent);
    }


    /**
     * The view must come from the clip_create layout, and binding uses the default component.
     */
    @Nullable
    public static ActivityClipCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityClipCreateBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityClipCreateBinding)bind(bindingComponent, view, LayoutIds.clip_create);
    }
}
