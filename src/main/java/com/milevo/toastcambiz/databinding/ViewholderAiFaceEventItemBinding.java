/*
 * Declares the binding type for an event row in the face event list. It keeps the row's event item
 * and the list fragment's view model in bindable fields and offers static factories that inflate
 * or attach to R.layout.viewholder_ai_face_event_item. The setters are abstract, so a subclass
 * decides how new values reach the views, and the getters return the stored fields. Each factory
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its sibling
 * overload, so both paths use the same library call.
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
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventItem;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;

public abstract class ViewholderAiFaceEventItemBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceEventItem mItem;

  @Bindable
  protected AiFaceEventListFragmentViewModel mViewModel;

  /**
   * _localFieldCount is passed through unchanged and tells the base class how many observable
   * local fields to track.
   */
  protected ViewholderAiFaceEventItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceEventItem item);

  @Nullable
  public AiFaceEventItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceEventListFragmentViewModel viewModel);

  @Nullable
  public AiFaceEventListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the library produces a binding of this type for this layout; otherwise
    // it throws a ClassCastException.
    return (ViewholderAiFaceEventItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the root
    // and its layout params are not applied here.
    return (ViewholderAiFaceEventItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static ViewholderAiFaceEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceEventItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceEventItemBinding)bind(component, view, R.layout.viewholder_ai_face_event_item);
  }
}
