/*
 * Declares the binding for a selected-face item, carrying an AiFaceSelectedItem and the pool view
 * model as its variables, with no views exposed by id. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. They reach the ViewDataBinding helpers
 * with the viewholder_ai_face_selected_item layout id. The subclass implements the setters that
 * store a variable and schedule a rebind.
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
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem;

public abstract class ViewholderAiFaceSelectedItemBinding extends ViewDataBinding {
  /**
   * Set through setItem; the subclass reads it for the thumbnail and passes it on when the item is
   * tapped.
   */
  @Bindable
  protected AiFaceSelectedItem mItem;

  /**
   * Kept for the subclass's click handler, which skips the call while this is null.
   */
  @Bindable
  protected AiFacePoolViewModel mViewModel;

  protected ViewholderAiFaceSelectedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceSelectedItem item);

  @Nullable
  public AiFaceSelectedItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFacePoolViewModel viewModel);

  @Nullable
  public AiFacePoolViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ViewholderAiFaceSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSelectedItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_selected_item, root, attachToRoot, component);
  }

  /**
   * A null parent means the inflated root gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static ViewholderAiFaceSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSelectedItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_selected_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSelectedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceSelectedItemBinding)bind(component, view, R.layout.viewholder_ai_face_selected_item);
  }
}
