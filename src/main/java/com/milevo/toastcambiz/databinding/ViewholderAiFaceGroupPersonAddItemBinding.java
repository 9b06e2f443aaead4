/*
 * Binds the add-person row layout. It holds an AiFaceGroupPersonAddItem and an
 * AiFaceGroupViewModel as bindable variables and exposes no views. Static inflate and bind methods
 * create or attach an instance for viewholder_ai_face_group_person_add_item. Subclasses decide how
 * each setter affects the row.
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
import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel;
import com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonAddItem;

public abstract class ViewholderAiFaceGroupPersonAddItemBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setItem; null until set.
   */
  @Bindable
  protected AiFaceGroupPersonAddItem mItem;

  /**
   * Assigned by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AiFaceGroupViewModel mViewModel;

  /**
   * No view fields are passed, only the count for ViewDataBinding.
   */
  protected ViewholderAiFaceGroupPersonAddItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceGroupPersonAddItem item);

  @Nullable
  public AiFaceGroupPersonAddItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceGroupViewModel viewModel);

  @Nullable
  public AiFaceGroupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default binding component and delegates to the overload that inflates.
   */
  @NonNull
  public static ViewholderAiFaceGroupPersonAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupPersonAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonAddItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_person_add_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so parent layout params are not applied.
   */
  @NonNull
  public static ViewholderAiFaceGroupPersonAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupPersonAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonAddItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_person_add_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static ViewholderAiFaceGroupPersonAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceGroupPersonAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonAddItemBinding)bind(component, view, R.layout.viewholder_ai_face_group_person_add_item);
  }
}
