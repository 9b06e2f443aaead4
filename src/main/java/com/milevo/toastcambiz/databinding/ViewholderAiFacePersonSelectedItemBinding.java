/*
 * Declares the binding contract for a selected-person row that shares the select view model. It
 * keeps an item and that view model as bindable fields, with abstract setters and plain getters.
 * Overloads without a component forward to ones passing DataBindingUtil.getDefaultComponent().
 * Those overloads inflate or bind the fixed selected-item layout and cast the result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem;

public abstract class ViewholderAiFacePersonSelectedItemBinding extends ViewDataBinding {
  /**
   * Stored only through the abstract setItem and null until that runs; getItem returns it as it
   * is.
   */
  @Bindable
  protected AiFacePersonSelectedItem mItem;

  /**
   * Same view model type as the select-item row, so one view model instance can serve both row
   * kinds.
   */
  @Bindable
  protected AiFacePersonSelectViewModel mViewModel;

  /**
   * Receives no view references, so this layout exposes no public view fields.
   */
  protected ViewholderAiFacePersonSelectedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewholderAiFacePersonSelectedItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewholderAiFacePersonSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public AiFacePersonSelectedItem getItem() {
    return mItem;
  }

  public AiFacePersonSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(AiFacePersonSelectedItem item);

  public abstract void setViewModel(AiFacePersonSelectViewModel viewModel);

  @Deprecated
  public static ViewholderAiFacePersonSelectedItemBinding bind(View view, Object component) {
    return (ViewholderAiFacePersonSelectedItemBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_selected_item);
  }

  @Deprecated
  public static ViewholderAiFacePersonSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewholderAiFacePersonSelectedItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_selected_item, root, attachToRoot, component);
  }

  public static ViewholderAiFacePersonSelectedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFacePersonSelectedItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (ViewholderAiFacePersonSelectedItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_selected_item, null, false, component);
  }
}
