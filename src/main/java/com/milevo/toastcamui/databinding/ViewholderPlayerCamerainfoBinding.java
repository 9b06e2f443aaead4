/*
 * Declares the thumbnail view and the two bindable variables of a camera info row, and offers
 * static ways to obtain one. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the viewholder_player_camerainfo layout. Every bind overload ends in ViewDataBinding.bind. A
 * subclass supplies the setters and the logic that updates the views.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;

public abstract class ViewholderPlayerCamerainfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;

    /**
     * Kept protected so the subclass setters can write these fields. The getters return them
     * directly, so each is null until its setter runs.
     */
    @Bindable
    protected com.milevo.toastcamui.player.model.CameraInfo mItem;
    @Bindable
    protected com.milevo.toastcamui.player.PlayerActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ViewholderPlayerCamerainfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    public abstract void setItem(@Nullable com.milevo.toastcamui.player.model.CameraInfo Item);

    @Nullable
    public com.milevo.toastcamui.player.model.CameraInfo getItem() {
        return mItem;}

    public abstract void setViewModel(@Nullable com.milevo.toastcamui.player.PlayerActivityViewModel ViewModel);

    @Nullable
    public com.milevo.toastcamui.player.PlayerActivityViewModel getViewModel() {
        return mViewModel;}
    @NonNull
    public static ViewholderPlayerCamerainfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent) {
        // Fills in the default binding component that DataBindingUtil holds.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPlayerCamerainfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds only when the layout maps to a subclass of this type.
        return (ViewholderPlayerCamerainfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewholder_player_camerainfo, container, attachToParent, component);
    }

    @NonNull
    public static ViewholderPlayerCamerainfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderPlayerCamerainfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attach false, so the caller must add the root view to a
        // container itself.
        return (ViewholderPlayerCamerainfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewholder_player_camerainfo, null, false, component);
    }

    @Deprecated
    public static ViewholderPlayerCamerainfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a viewholder_player_camerainfo layout.
        return (ViewholderPlayerCamerainfoBinding) ViewDataBinding.bind(component, view, LayoutIds.viewholder_player_camerainfo);
    }

    public static ViewholderPlayerCamerainfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
