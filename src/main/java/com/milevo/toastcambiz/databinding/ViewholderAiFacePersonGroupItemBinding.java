/*
 * Abstract binding for the viewholder_ai_face_person_group_item layout. It holds an
 * AiFacePersonGroupItem and an AiFacePersonDetailViewModel for a subclass to push into views.
 * Every static inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads wrap a view that is already inflated. Both fall back to DataBindingUtil's
 * default component when the caller passes none.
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
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonGroupItem;

public abstract class ViewholderAiFacePersonGroupItemBinding extends ViewDataBinding {
  /**
   * Item whose data the layout shows; it is protected so the concrete subclass can read it while
   * binding, while outside code goes through setItem and getItem.
   */
  @Bindable
  protected AiFacePersonGroupItem mItem;

  @Bindable
  protected AiFacePersonDetailViewModel mViewModel;

  protected ViewholderAiFacePersonGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can record which fields changed and schedule a rebind after it stores
   * the value.
   */
  public abstract void setItem(@Nullable AiFacePersonGroupItem item);

  public AiFacePersonGroupItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFacePersonDetailViewModel viewModel);

  public AiFacePersonDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFacePersonGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root without the deprecated component argument; with attachToRoot false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root stays detached because the parent is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_group_item, null, false, component);
  }

  @Nullable
  public static ViewholderAiFacePersonGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ViewholderAiFacePersonGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFacePersonGroupItemBinding) bind(component, view, R.layout.viewholder_ai_face_person_group_item);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFacePersonGroupItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_group_item, root, attachToRoot, component);
  }
}
