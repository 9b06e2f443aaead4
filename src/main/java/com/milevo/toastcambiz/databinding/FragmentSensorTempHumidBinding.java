/*
 * Declares the binding type for the fragment_sensor_temp_humid layout, which exposes the layout's
 * ViewPager and a bindable SensorTHViewModel and offers static inflate and bind factories. Each
 * factory ends in ViewDataBinding.inflateInternal or bind for R.layout.fragment_sensor_temp_humid,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTHViewModel;

public abstract class FragmentSensorTempHumidBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected SensorTHViewModel mViewModel;

  /**
   * Subclasses pass in the ViewPager found in the layout; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected FragmentSensorTempHumidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass decides whether storing a model also refreshes any views.
   */
  public abstract void setViewModel(@Nullable SensorTHViewModel viewModel);

  @Nullable
  public SensorTHViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSensorTempHumidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensorTempHumidBinding>inflateInternal(inflater, R.layout.fragment_sensor_temp_humid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentSensorTempHumidBinding>inflateInternal(inflater, R.layout.fragment_sensor_temp_humid, null, false, component);
  }

  public static FragmentSensorTempHumidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorTempHumidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one.
    return (FragmentSensorTempHumidBinding)bind(component, view, R.layout.fragment_sensor_temp_humid);
  }
}
