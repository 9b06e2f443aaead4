/*
 * Declares the binding type for a navigation entry row, whose layout exposes no child views as
 * fields. It carries a NavigationItem and a NavigationViewModel as bindable variables. Every
 * static inflate and bind overload reaches ViewDataBinding with the viewholder_main_navigation
 * layout, and the concrete subclass implements the abstract setters.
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
import com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel;
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationItem;

public abstract class ViewholderMainNavigationBinding extends ViewDataBinding {
  /**
   * Returned by getItem and written only through the subclass's setItem, so it may be null.
   */
  @Bindable
  protected NavigationItem mItem;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * No views are passed up because the layout exposes none besides the root, which the subclass
   * keeps itself.
   */
  protected ViewholderMainNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NavigationItem item);

  @Nullable
  public NavigationItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil's default component on to the
   * deprecated overloads that take one.
   */
  @NonNull
  public static ViewholderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderMainNavigationBinding)ViewDataBinding.<ViewholderMainNavigationBinding>inflateInternal(inflater, R.layout.viewholder_main_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is detached and gets no
    // layout parameters from a container.
    return (ViewholderMainNavigationBinding)ViewDataBinding.<ViewholderMainNavigationBinding>inflateInternal(inflater, R.layout.viewholder_main_navigation, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static ViewholderMainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMainNavigationBinding)bind(component, view, R.layout.viewholder_main_navigation);
  }
}
