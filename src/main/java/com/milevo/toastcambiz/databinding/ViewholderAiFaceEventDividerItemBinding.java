/*
 * Declares the binding type for the divider row layout. It holds a divider item and the list
 * fragment's view model as bindable fields and offers static factories for that layout. The
 * setters are abstract and left to a subclass, and the getters just return the stored fields.
 * Every overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that names a component, so both end in the same library call with
 * R.layout.viewholder_ai_face_event_divider_item.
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
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventDividerItem;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;

public abstract class ViewholderAiFaceEventDividerItemBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceEventDividerItem mItem;

  @Bindable
  protected AiFaceEventListFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks for this
   * binding.
   */
  protected ViewholderAiFaceEventDividerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceEventDividerItem item);

  @Nullable
  public AiFaceEventDividerItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceEventListFragmentViewModel viewModel);

  @Nullable
  public AiFaceEventListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceEventDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the library maps this layout to a binding of this type; any other
    // mapping throws a ClassCastException here.
    return (ViewholderAiFaceEventDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_divider_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceEventDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // itself, and parent layout params are not applied.
    return (ViewholderAiFaceEventDividerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_divider_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating new views.
   */
  public static ViewholderAiFaceEventDividerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceEventDividerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceEventDividerItemBinding)bind(component, view, R.layout.viewholder_ai_face_event_divider_item);
  }
}
