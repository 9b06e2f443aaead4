/*
 * Declares the binding type for the event row layout viewholder_ai_face_person_event_item, which
 * holds an AiFacePersonDetailEventListViewModel and an AiFacePersonEventItem. Subclasses implement
 * the two setters, and the getters return the stored fields. Every static inflate and bind helper
 * ends in ViewDataBinding; the shorter overloads fill in DataBindingUtil's default component.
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

/**
 * Abstract, so the concrete subclass decides how each variable reaches the views.
 */
public abstract class ViewholderAiFacePersonEventItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set through the subclass setter; it stays null until a view model is bound.
   */
  @Bindable
  protected com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel mViewModel;

  /**
   * Set through the subclass setter; it stays null until an item is bound.
   */
  @Bindable
  protected com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem mItem;

  protected ViewholderAiFacePersonEventItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete class, which decides whether a rebind follows.
   */
  public abstract void setViewModel(
      @Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel viewModel);

  @Nullable
  public com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel getViewModel(
      ) {
    return mViewModel;
  }

  public abstract void setItem(
      @Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem item);

  @Nullable
  public com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem getItem(
      ) {
    return mItem;
  }

  /**
   * Fills in the default component so callers need not pass one.
   */
  @NonNull
  public static ViewholderAiFacePersonEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly; the fixed layout id decides which layout is inflated.
   */
  @Deprecated
  @NonNull
  public static ViewholderAiFacePersonEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFacePersonEventItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_event_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFacePersonEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ViewholderAiFacePersonEventItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_event_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFacePersonEventItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this binding type.
    return (ViewholderAiFacePersonEventItemBinding)bind(component, view, R.layout.viewholder_ai_face_person_event_item);
  }
}
