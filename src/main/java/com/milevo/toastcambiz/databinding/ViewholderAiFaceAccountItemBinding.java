/*
 * Declares the typed binding for the viewholder_ai_face_account_item layout, with an
 * AiFaceAccountItem and an AiFaceAccountsViewModel as its bindable variables. Callers obtain it
 * through inflate or bind, then pass both values through the abstract setters, which the subclass
 * implements to record changes and rebind. No views are exposed as fields. Every factory overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and the shorter forms
 * supply DataBindingUtil's default component.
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
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem;
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountsViewModel;

public abstract class ViewholderAiFaceAccountItemBinding extends ViewDataBinding {
  /**
   * Last value given to setItem; getItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected AiFaceAccountItem mItem;

  /**
   * Last value given to setViewModel; it is read only when the row is clicked, and it may be null.
   */
  @Bindable
  protected AiFaceAccountsViewModel mViewModel;

  protected ViewholderAiFaceAccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceAccountItem item);

  @Nullable
  public AiFaceAccountItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceAccountsViewModel viewModel);

  @Nullable
  public AiFaceAccountsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form is the one that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ViewholderAiFaceAccountItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ViewholderAiFaceAccountItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_account_item, null, false, component);
  }

  public static ViewholderAiFaceAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceAccountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ViewholderAiFaceAccountItemBinding)bind(component, view, R.layout.viewholder_ai_face_account_item);
  }
}
