/*
 * Declares the binding type for the group header row of the event list. It holds a group item and
 * the list fragment's view model as bindable fields and offers static inflate and bind factories
 * for R.layout.viewholder_ai_face_event_group_item. The setters are abstract and left to a
 * subclass, and the getters return the stored fields. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate, so each path reaches the same library
 * call.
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
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventGroupItem;
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragmentViewModel;

public abstract class ViewholderAiFaceEventGroupItemBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceEventGroupItem mItem;

  @Bindable
  protected AiFaceEventListFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding tracks.
   */
  protected ViewholderAiFaceEventGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceEventGroupItem item);

  @Nullable
  public AiFaceEventGroupItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceEventListFragmentViewModel viewModel);

  @Nullable
  public AiFaceEventListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceEventGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library building a binding of this type for this layout, and throws a
    // ClassCastException otherwise.
    return (ViewholderAiFaceEventGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceEventGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return (ViewholderAiFaceEventGroupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_event_group_item, null, false, component);
  }

  /**
   * Uses the default component to wrap a view already inflated from this layout.
   */
  public static ViewholderAiFaceEventGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceEventGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceEventGroupItemBinding)bind(component, view, R.layout.viewholder_ai_face_event_group_item);
  }
}
