/*
 * Declares the binding type for the AI zone edit layout, holding final references to twelve of its
 * views and the current view model. The protected constructor only stores the views its subclass
 * passes in, after handing the component, root and local field count to ViewDataBinding. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those inflate or bind activity_ai_zone_edit. Storing a view model
 * is left to the subclass through setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel;
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView;
import com.milevo.toastcamui.player.view.ToastCamVideoView;

public abstract class ActivityAiZoneEditBinding extends ViewDataBinding {
    @NonNull
    public final AreaView areaView;
    @NonNull
    public final Button btDone;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final ConstraintLayout lyContents;
    @NonNull
    public final CardView lyTip;
    @NonNull
    public final ConstraintLayout lyToolbar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvCamera;
    @NonNull
    public final RecyclerView rvTip;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final View viCameraBg;
    @NonNull
    public final ToastCamVideoView videoView;
    /**
     * Protected so the subclass's setViewModel can write it. getViewModel returns null until a
     * model is set.
     */
    @Bindable
    protected AIZoneEditViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the slots for observed fields.
     */
    protected ActivityAiZoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AreaView areaView, Button btDone, ImageView ivThumb, ConstraintLayout lyContents, CardView lyTip, ConstraintLayout lyToolbar, ProgressBar progress, RecyclerView rvCamera, RecyclerView rvTip, TextView tvCurrent, View viCameraBg, ToastCamVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaView = areaView;
        this.btDone = btDone;
        this.ivThumb = ivThumb;
        this.lyContents = lyContents;
        this.lyTip = lyTip;
        this.lyToolbar = lyToolbar;
        this.progress = progress;
        this.rvCamera = rvCamera;
        this.rvTip = rvTip;
        this.tvCurrent = tvCurrent;
        this.viCameraBg = viCameraBg;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable AIZoneEditViewModel viewModel);

    @Nullable
    public AIZoneEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAiZoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiZoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiZoneEditBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_ai_zone_edit layout for the bind to match
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiZoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id with the given component and returns the typed
        // binding.
        return ViewDataBinding.<ActivityAiZoneEditBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_ai_zone_edit, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAiZoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAiZoneEditBinding>inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_ai_zone_edit, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAiZoneEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id and casts the result to this type.
        return (ActivityAiZoneEditBinding)bind(component, view, com.milevo.toastcambiz.R.layout.activity_ai_zone_edit);
    }
}
