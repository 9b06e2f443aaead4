/*
 * Declares the binding type for the viewholder_camera_event_player_zonedetail layout. It carries a
 * ZoneDetailItem and an EventPlayerViewModel as bindable fields and offers static inflate and bind
 * factories that resolve that layout id to a concrete binding. A subclass implements the two
 * setters and decides whether each one triggers a rebind; the getters return the stored fields.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.event.player.EventPlayerViewModel;
import com.milevo.toastcamui.event.player.model.ZoneDetailItem;

public abstract class ViewholderCameraEventPlayerZonedetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the subclass can read the current item and view model when it binds.
     */
    @androidx.databinding.Bindable
    protected ZoneDetailItem mItem;
    @androidx.databinding.Bindable
    protected EventPlayerViewModel mViewModel;

    /**
     * _localFieldCount is passed to the base class as the number of observable slots the subclass
     * will register.
     */
    protected ViewholderCameraEventPlayerZonedetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable ZoneDetailItem item);
    @Nullable
    public ZoneDetailItem getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable EventPlayerViewModel viewModel);
    @Nullable
    public EventPlayerViewModel getViewModel() {
        return mViewModel;
    }
    public static ViewholderCameraEventPlayerZonedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraEventPlayerZonedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return (ViewholderCameraEventPlayerZonedetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewholder_camera_event_player_zonedetail, root, attachToRoot, bindingComponent);
    }
    public static ViewholderCameraEventPlayerZonedetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraEventPlayerZonedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach.
        return (ViewholderCameraEventPlayerZonedetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewholder_camera_event_player_zonedetail, null, false, bindingComponent);
    }
    public static ViewholderCameraEventPlayerZonedetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCameraEventPlayerZonedetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout; the cast assumes the view came from it.
        return (ViewholderCameraEventPlayerZonedetailBinding)bind(bindingComponent, view, LayoutIds.viewholder_camera_event_player_zonedetail);
    }
}
