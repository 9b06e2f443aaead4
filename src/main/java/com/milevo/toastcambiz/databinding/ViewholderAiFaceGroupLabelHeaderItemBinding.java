/*
 * Binds the group label header layout. Its only declared state is an AiFaceGroupLabelHeaderItem
 * and an AiFaceManageGroupFragmentViewModel held as bindable variables, and no view fields are
 * exposed. Static inflate and bind methods create or attach an instance for
 * viewholder_ai_face_group_label_header_item. Subclasses implement the setters that carry values
 * into the layout.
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
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupLabelHeaderItem;

public abstract class ViewholderAiFaceGroupLabelHeaderItemBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setItem; getItem returns it unchanged and it is null until set.
   */
  @Bindable
  protected AiFaceGroupLabelHeaderItem mItem;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected AiFaceManageGroupFragmentViewModel mViewModel;

  /**
   * No view is passed because this class exposes none; the count goes to ViewDataBinding.
   */
  protected ViewholderAiFaceGroupLabelHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceGroupLabelHeaderItem item);

  @Nullable
  public AiFaceGroupLabelHeaderItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(
      @Nullable AiFaceManageGroupFragmentViewModel viewModel);

  @Nullable
  public AiFaceManageGroupFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default binding component and delegates to the overload that inflates.
   */
  @NonNull
  public static ViewholderAiFaceGroupLabelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupLabelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderAiFaceGroupLabelHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_label_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply yet.
   */
  @NonNull
  public static ViewholderAiFaceGroupLabelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupLabelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupLabelHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_label_header_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewholderAiFaceGroupLabelHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceGroupLabelHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupLabelHeaderItemBinding)bind(component, view, R.layout.viewholder_ai_face_group_label_header_item);
  }
}
