/*
 * Declares the binding type for a navigation divider row, holding a NavigationDivider item and a
 * NavigationViewModel as bindable variables with no child views exposed. Every static inflate and
 * bind overload resolves to ViewDataBinding with the viewholder_main_navigation_divider layout.
 * The concrete subclass supplies the setters.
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
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationDivider;

public abstract class ViewholderMainNavigationDividerBinding extends ViewDataBinding {
  /**
   * Holds whatever was last passed to setItem; getItem returns it as stored.
   */
  @Bindable
  protected NavigationDivider mItem;

  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * No views are passed in because the layout exposes none besides the root held by the subclass.
   */
  protected ViewholderMainNavigationDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NavigationDivider item);

  @Nullable
  public NavigationDivider getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only lends layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ViewholderMainNavigationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainNavigationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderMainNavigationDividerBinding)ViewDataBinding.<ViewholderMainNavigationDividerBinding>inflateInternal(inflater, R.layout.viewholder_main_navigation_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMainNavigationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainNavigationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters and stays
    // detached.
    return (ViewholderMainNavigationDividerBinding)ViewDataBinding.<ViewholderMainNavigationDividerBinding>inflateInternal(inflater, R.layout.viewholder_main_navigation_divider, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewholderMainNavigationDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainNavigationDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMainNavigationDividerBinding)bind(component, view, R.layout.viewholder_main_navigation_divider);
  }
}
