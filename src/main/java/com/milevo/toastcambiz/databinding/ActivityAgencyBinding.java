/*
 * Typed binding for the activity_agency layout, which holds the @Bindable view model reference and
 * offers static factories that inflate the layout or bind an existing view. Each non-deprecated
 * factory passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_agency.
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
import com.milevo.toastcambiz.activity.setting.agency.AgencyViewModel;

public abstract class ActivityAgencyBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setViewModel, so it stays null until a model is set; getViewModel
   * reads it back unchanged.
   */
  @Bindable
  protected AgencyViewModel mViewModel;

  protected ActivityAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks the bindings dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AgencyViewModel viewModel);

  @Nullable
  public AgencyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgencyBinding>inflateInternal(inflater, R.layout.activity_agency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is not attached
    // anywhere and the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityAgencyBinding>inflateInternal(inflater, R.layout.activity_agency, null, false, component);
  }

  public static ActivityAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_agency layout, since bind looks up
    // the binding by that layout id.
    return (ActivityAgencyBinding)bind(component, view, R.layout.activity_agency);
  }
}
