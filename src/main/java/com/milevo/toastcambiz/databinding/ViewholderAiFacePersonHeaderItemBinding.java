/*
 * Abstract binding for the viewholder_ai_face_person_header_item layout. It carries an
 * AiFacePersonHeaderItem and an AiFacePersonDetailFaceViewModel that a subclass turns into view
 * updates. Every inflate overload funnels into inflateInternal with that layout id, and every bind
 * overload goes into the base bind. Where the caller gives no component, DataBindingUtil's default
 * component is used.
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
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonHeaderItem;

public abstract class ViewholderAiFacePersonHeaderItemBinding extends ViewDataBinding {
  /**
   * Header item read by the subclass during binding; callers reach it through getItem and the
   * abstract setItem.
   */
  @Bindable
  protected AiFacePersonHeaderItem mItem;

  @Bindable
  protected AiFacePersonDetailFaceViewModel mViewModel;

  protected ViewholderAiFacePersonHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFacePersonHeaderItem item);

  public AiFacePersonHeaderItem getItem() {
    return mItem;
  }

  /**
   * Abstract so the implementation decides whether a new view model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable AiFacePersonDetailFaceViewModel viewModel);

  public AiFacePersonDetailFaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFacePersonHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; either way root supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_header_item, null, false, component);
  }

  @Nullable
  public static ViewholderAiFacePersonHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ViewholderAiFacePersonHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (ViewholderAiFacePersonHeaderItemBinding) bind(component, view, R.layout.viewholder_ai_face_person_header_item);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFacePersonHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_header_item, root, attachToRoot, component);
  }
}
