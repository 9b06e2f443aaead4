/*
 * Abstract binding for the fragment_main_navigation layout with a single NavigationViewModel
 * variable, plus static inflate and bind factories for that layout. The non-deprecated overloads
 * use DataBindingUtil.getDefaultComponent() and delegate to overloads that hand the layout id to
 * ViewDataBinding.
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

public abstract class FragmentMainNavigationBinding extends ViewDataBinding {
  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the concrete subclass
   * will watch.
   */
  protected FragmentMainNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can add its own dirty-bit and rebind handling when the model
   * is set, as the other bindings here do.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; either way root supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_main_navigation and returns the binding for it, cast to
    // this type.
    return ViewDataBinding.<FragmentMainNavigationBinding>inflateInternal(inflater, R.layout.fragment_main_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainNavigationBinding>inflateInternal(inflater, R.layout.fragment_main_navigation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout rather than inflating a new one.
    return (FragmentMainNavigationBinding)bind(component, view, R.layout.fragment_main_navigation);
  }
}
