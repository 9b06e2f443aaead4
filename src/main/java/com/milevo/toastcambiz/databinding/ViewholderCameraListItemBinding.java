/*
 * Declares the typed binding for the viewholder_camera_list_item layout. It exposes the thumbnail
 * ImageView and the AI LinearLayout as public fields. It keeps the list view model and the camera
 * item as bindable fields whose setters a subclass supplies, and provides static inflate and bind
 * entry points. Overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. Those cast whatever ViewDataBinding returns for this layout id.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.camera.list.CameraListViewModel;
import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem;

public abstract class ViewholderCameraListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout lyAi;

  @Bindable
  protected CameraListViewModel mViewModel;

  @Bindable
  protected CameraListItem mItem;

  /**
   * Both views arrive already found by the subclass's view map, so these final fields are set once
   * here and never reassigned.
   */
  protected ViewholderCameraListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumb, LinearLayout lyAi) {
    super(_bindingComponent, _root, _localFieldCount
      );
    this.ivThumb = ivThumb;
    this.lyAi = lyAi;
  }

  public abstract void setViewModel(@Nullable CameraListViewModel viewModel);

  @Nullable
  public CameraListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable CameraListItem item);

  @Nullable
  public CameraListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewholderCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the new view is added to root. Either way the result is cast to
    // this type, which relies on the fixed layout id.
    return (ViewholderCameraListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.viewholder_camera_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewholderCameraListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCameraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned view is detached and carries no parent layout params.
    return (ViewholderCameraListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.viewholder_camera_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewholderCameraListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCameraListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from this same layout for the cast to hold.
    return (ViewholderCameraListItemBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.viewholder_camera_list_item);
  }
}
