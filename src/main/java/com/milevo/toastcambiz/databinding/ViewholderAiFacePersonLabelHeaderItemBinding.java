/*
 * Abstract binding for the viewholder_ai_face_person_label_header_item layout. It pairs an
 * AiFacePersonLabelHeaderItem with the same AiFaceManagePersonFragmentViewModel type the person
 * row uses. Its inflate overloads reach inflateInternal with that layout id, and its bind
 * overloads cast the binding found for an existing view. Forms without a component use
 * DataBindingUtil's default component.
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
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonLabelHeaderItem;

public abstract class ViewholderAiFacePersonLabelHeaderItemBinding extends ViewDataBinding {
  /**
   * Label header item; subclasses read it when binding, and callers reach it through setItem and
   * getItem.
   */
  @Bindable
  protected AiFacePersonLabelHeaderItem mItem;

  @Bindable
  protected AiFaceManagePersonFragmentViewModel mViewModel;

  protected ViewholderAiFacePersonLabelHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFacePersonLabelHeaderItem item);

  public AiFacePersonLabelHeaderItem getItem() {
    return mItem;
  }

  /**
   * Left to the subclass, which decides whether storing a view model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable AiFaceManagePersonFragmentViewModel viewModel);

  public AiFaceManagePersonFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFacePersonLabelHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; either way root supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonLabelHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonLabelHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_label_header_item, null, false, component);
  }

  @Nullable
  public static ViewholderAiFacePersonLabelHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ViewholderAiFacePersonLabelHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ViewholderAiFacePersonLabelHeaderItemBinding) bind(component, view, R.layout.viewholder_ai_face_person_label_header_item);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonLabelHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFacePersonLabelHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_label_header_item, root, attachToRoot, component);
  }
}
