/*
 * Abstract binding for the fragment_iothub_setting layout, holding the
 * IotHubSettingFragmentViewModel variable and static factories that inflate or bind that layout.
 * The short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which pass the layout id to ViewDataBinding.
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
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;

public abstract class FragmentIothubSettingBinding extends ViewDataBinding {
  @Bindable
  protected IotHubSettingFragmentViewModel mViewModel;

  protected FragmentIothubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In FragmentIothubSettingBindingImpl this stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel viewModel);

  @Nullable
  public IotHubSettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIothubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIothubSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIothubSettingBinding>inflateInternal(inflater, R.layout.fragment_iothub_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIothubSettingBinding>inflateInternal(inflater, R.layout.fragment_iothub_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIothubSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from fragment_iothub_setting instead of inflating new ones.
    return (FragmentIothubSettingBinding)bind(component, view, R.layout.fragment_iothub_setting);
  }
}
