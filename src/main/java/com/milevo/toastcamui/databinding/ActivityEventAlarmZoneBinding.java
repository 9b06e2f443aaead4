/*
 * Declares the binding type for the event_alarm_zone layout. It exposes seven views as public
 * final fields, holds a bindable EventAlarmZoneViewModel, and offers static inflate and bind
 * factories fixed to that layout id. A concrete subclass provides setViewModel. The constructor
 * only stores the views it is given.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

public abstract class ActivityEventAlarmZoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btClose;
    @NonNull
    public final android.widget.Button btCreate;
    @NonNull
    public final android.widget.Button btEdit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View lyContents;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.milevo.toastcamui.player.view.ToastCamVideoView videoView;
    @Bindable
    protected com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel mViewModel;

    public com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel ViewModel);


    /**
     * The three Button arguments come first and share a type, so swapping them would still
     * compile. Keep the order.
     */
    protected ActivityEventAlarmZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btClose
        , android.widget.Button btCreate
        , android.widget.Button btEdit
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View lyContents
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.milevo.toastcamui.player.view.ToastCamVideoView videoView
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.btCreate = btCreate;
        this.btEdit = btEdit;
        this.container = container;
        this.lyContents = lyContents;
        this.recycler = recycler;
        this.videoView = videoView;
    }


    /**
     * Uses the default DataBindingComponent, which may be null.
     */
    @Nullable
    public static ActivityEventAlarmZoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityEventAlarmZoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view.
     */
    @Deprecated
    @Nullable
    public static ActivityEventAlarmZoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityEventAlarmZoneBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.event_alarm_zone, null, false, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static ActivityEventAlarmZoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityEventAlarmZoneBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, LayoutIds.event_alarm_zone, root, attachToRoot, bindingComponent);
    }


    /**
     * The view must come from the event_alarm_zone layout, and binding uses the default component.
     */
    @Nullable
    public static ActivityEventAlarmZoneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivityEventAlarmZoneBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityEventAlarmZoneBinding)bind(bindingComponent, view, LayoutIds.event_alarm_zone);
    }
}
