/*
 * Binds the face-group row layout. It exposes the row's two text views as fields and holds an
 * AiFaceGroupItem and an AiFaceManageGroupFragmentViewModel as bindable variables. The static
 * inflate and bind methods create or attach an instance for viewholder_ai_face_group_item. The
 * abstract setters leave it to a subclass to push those variables into the views.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem;

public abstract class ViewholderAiFaceGroupItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from a view the subclass found in the inflated layout, and never
   * reassigned.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLable;

  /**
   * Backing field for the item variable; subclasses assign it in setItem, and getItem returns it
   * as is, so it stays null until set.
   */
  @Bindable
  protected AiFaceGroupItem mItem;

  @Bindable
  protected AiFaceManageGroupFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the caller must already have located both
   * text views inside _root.
   */
  protected ViewholderAiFaceGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, TextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLable = tvLable;
  }

  public abstract void setItem(@Nullable AiFaceGroupItem item);

  @Nullable
  public AiFaceGroupItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(
      @Nullable AiFaceManageGroupFragmentViewModel viewModel);

  @Nullable
  public AiFaceManageGroupFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default binding component so callers need not pass one, then delegates to the
   * overload that inflates.
   */
  @NonNull
  public static ViewholderAiFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderAiFaceGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params until
   * it is added somewhere.
   */
  @NonNull
  public static ViewholderAiFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewholderAiFaceGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupItemBinding)bind(component, view, R.layout.viewholder_ai_face_group_item);
  }
}
