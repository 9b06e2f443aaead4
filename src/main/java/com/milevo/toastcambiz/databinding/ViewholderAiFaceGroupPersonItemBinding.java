/*
 * Binds the person row layout. It exposes a thumbnail ImageView and two text views as fields and
 * holds an AiFaceGroupPersonItem and an AiFaceGroupViewModel as bindable variables. Static inflate
 * and bind methods create or attach an instance for viewholder_ai_face_group_person_item. The
 * abstract setters leave it to a subclass to push the variables into those views.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupViewModel;
import com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem;

public abstract class ViewholderAiFaceGroupPersonItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from a view the subclass located in the inflated layout.
   */
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLable;

  /**
   * Assigned by the subclass's setItem; getItem returns it unchanged, null until set.
   */
  @Bindable
  protected AiFaceGroupPersonItem mItem;

  /**
   * Assigned by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected AiFaceGroupViewModel mViewModel;

  /**
   * The three views must already be found in _root; the count goes straight to ViewDataBinding.
   */
  protected ViewholderAiFaceGroupPersonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumb, TextView tvDate, TextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvLable = tvLable;
  }

  public abstract void setItem(@Nullable AiFaceGroupPersonItem item);

  @Nullable
  public AiFaceGroupPersonItem getItem() {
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
  public static ViewholderAiFaceGroupPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_person_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so parent layout params are not applied yet.
   */
  @NonNull
  public static ViewholderAiFaceGroupPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceGroupPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_group_person_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewholderAiFaceGroupPersonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceGroupPersonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceGroupPersonItemBinding)bind(component, view, R.layout.viewholder_ai_face_group_person_item);
  }
}
