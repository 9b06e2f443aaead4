/*
 * Declares the binding contract for a row in the face person-select list. It holds an item and a
 * select view model, and it exposes two image views as public fields. Factory overloads without a
 * component forward to overloads that pass DataBindingUtil.getDefaultComponent(). Those overloads
 * inflate or bind the fixed select-item layout and cast the result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem;

public abstract class ViewholderAiFacePersonSelectItemBinding extends ViewDataBinding {
  /**
   * Check image supplied by the concrete constructor; the binding sets its drawable from the
   * item's selected state.
   */
  public final ImageView cb;

  /**
   * Thumbnail image supplied by the concrete constructor, into which the item's thumbnail URL is
   * loaded.
   */
  public final ImageView ivThumb;

  @Bindable
  protected AiFacePersonSelectItem mItem;

  @Bindable
  protected AiFacePersonSelectViewModel mViewModel;

  /**
   * The two image views are passed in and kept as final public fields, so callers can reach them
   * directly while the other row views stay private in the subclass.
   */
  protected ViewholderAiFacePersonSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cb, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivThumb = ivThumb;
  }

  public static ViewholderAiFacePersonSelectItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewholderAiFacePersonSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public AiFacePersonSelectItem getItem() {
    return mItem;
  }

  public AiFacePersonSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(AiFacePersonSelectItem item);

  public abstract void setViewModel(AiFacePersonSelectViewModel viewModel);

  @Deprecated
  public static ViewholderAiFacePersonSelectItemBinding bind(View view, Object component) {
    return (ViewholderAiFacePersonSelectItemBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_select_item);
  }

  @Deprecated
  public static ViewholderAiFacePersonSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewholderAiFacePersonSelectItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_select_item, root, attachToRoot, component);
  }

  public static ViewholderAiFacePersonSelectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFacePersonSelectItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the row unattached, which leaves the caller to
    // add it to a container.
    return (ViewholderAiFacePersonSelectItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_select_item, null, false, component);
  }
}
