/*
 * Abstract binding for the face-group divider row of the manage-group screen. It holds an item and
 * a view-model variable and offers inflate and bind helpers for layout
 * viewholder_ai_face_group_divider_item. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which inflate or bind through ViewDataBinding. The
 * concrete setters are in the Impl subclass.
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
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupDividerItem;

public abstract class ViewholderAiFaceGroupDividerItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem; getItem returns the last value, possibly null.
   */
  @Bindable
  protected AiFaceGroupDividerItem mItem;

  @Bindable
  protected AiFaceManageGroupFragmentViewModel mViewModel;

  /**
   * No view fields are passed in: the layout exposes no child views to callers.
   */
  protected ViewholderAiFaceGroupDividerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceGroupDividerItem Item);

  @Nullable
  public AiFaceGroupDividerItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceManageGroupFragmentViewModel ViewModel);

  @Nullable
  public AiFaceManageGroupFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceGroupDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceGroupDividerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceGroupDividerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupDividerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal adds the inflated layout to root only when attachToRoot is true, and returns
    // the binding for it.
    return ViewDataBinding.<ViewholderAiFaceGroupDividerItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_group_divider_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupDividerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false leaves the caller to add the returned root view itself.
    return ViewDataBinding.<ViewholderAiFaceGroupDividerItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_group_divider_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupDividerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that bind returns for this layout is cast to this type.
    return (ViewholderAiFaceGroupDividerItemBinding)bind(component, view, R.layout.viewholder_ai_face_group_divider_item);
  }
}
