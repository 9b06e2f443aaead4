/*
 * Holds the views and variables of the viewholder_main_shop_camera layout: a play button, a
 * thumbnail image, a play animation, a progress bar and a video view, together with a ShopCamera
 * row and the ShopDetailViewModel. The views are handed in once through the constructor and kept
 * in final fields, so callers reach them directly instead of looking them up. inflate and bind
 * build the binding through the library's default component, and a subclass supplies setItem and
 * setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;

/**
 * Base binding for the viewholder_main_shop_camera layout: a ShopCamera row with the ShopDetailViewModel.
 */
public abstract class ViewholderMainShopCameraBinding extends ViewDataBinding {
    /**
     * Non-null and final: each view field is set once in the constructor and stays the same view
     * for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView btnPlay;
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView playAni;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.milevo.toastcamui.player.view.ToastCamUriVideoView videoView;
    /**
     * Protected so that the subclass setters can store the row and the view model that the getters
     * return.
     */
    @Bindable
    protected ShopCamera mItem;
    @Bindable
    protected ShopDetailViewModel mViewModel;

    /**
     * Each view argument is stored exactly as given, and the local field count is passed up to the
     * base binding.
     */
    protected ViewholderMainShopCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnPlay, android.widget.ImageView ivThumbnail, com.airbnb.lottie.LottieAnimationView playAni, android.widget.ProgressBar progress, com.milevo.toastcamui.player.view.ToastCamUriVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.ivThumbnail = ivThumbnail;
        this.playAni = playAni;
        this.progress = progress;
        this.videoView = videoView;
    }

    public abstract void setItem(@Nullable ShopCamera Item);

    @Nullable
    public ShopCamera getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel ViewModel);

    @Nullable
    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderMainShopCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root at once; with false, root only lends
        // its layout parameters.
        return (ViewholderMainShopCameraBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMainShopCameraBinding bind(@NonNull View view) {
        // The view has to come from viewholder_main_shop_camera, because the result is cast to
        // this binding type.
        return (ViewholderMainShopCameraBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.milevo.toastcambiz.R.layout.viewholder_main_shop_camera);
    }
}
