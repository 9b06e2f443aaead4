/*
 * Declares the binding type for the camera filter row layout. It keeps the row's item and view
 * model in bindable fields and offers static factories that inflate or attach to that layout. The
 * setters are abstract, so a subclass decides how a new value marks the views for rebinding, while
 * the getters just return the stored fields. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its sibling overload, so both paths reach the same
 * library call for the same layout id.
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

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraItem;
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventFilterViewModel;

public abstract class ViewholderAiFaceEventCameraItemBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceEventCameraItem mItem;

  @Bindable
  protected AiFaceEventFilterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding tracks.
   */
  protected ViewholderAiFaceEventCameraItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceEventCameraItem item);

  @Nullable
  public AiFaceEventCameraItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceEventFilterViewModel viewModel);

  @Nullable
  public AiFaceEventFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceEventCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding the library builds for this layout is of this type; a
    // different mapping would fail here with a ClassCastException.
    return (ViewholderAiFaceEventCameraItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_camera_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceEventCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no parent
    // layout params until the caller adds it somewhere.
    return (ViewholderAiFaceEventCameraItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_camera_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewholderAiFaceEventCameraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceEventCameraItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceEventCameraItemBinding)bind(component, view, R.layout.viewholder_ai_face_event_camera_item);
  }
}
