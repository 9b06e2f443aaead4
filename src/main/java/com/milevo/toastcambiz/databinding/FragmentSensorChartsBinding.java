/*
 * Declares the binding type for the sensor charts layout. It exposes the two text views and two
 * frames that have ids as final fields, holds the SensorDataViewModel in a bindable field, and
 * offers static factories that inflate or bind that layout. A subclass implements setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.temp_humid.SensorDataViewModel;

public abstract class FragmentSensorChartsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final FrameLayout viewHumidity;

  @NonNull
  public final FrameLayout viewTemperature;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until then.
   */
  @Bindable
  protected SensorDataViewModel mViewModel;

  protected FragmentSensorChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHumidity, TextView tvTemperature, FrameLayout viewHumidity,
      FrameLayout viewTemperature) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.viewHumidity = viewHumidity;
    this.viewTemperature = viewTemperature;
  }

  public abstract void setViewModel(@Nullable SensorDataViewModel viewModel);

  @Nullable
  public SensorDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSensorChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSensorChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensorChartsBinding>inflateInternal(inflater, R.layout.fragment_sensor_charts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSensorChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentSensorChartsBinding>inflateInternal(inflater, R.layout.fragment_sensor_charts, null, false, component);
  }

  public static FragmentSensorChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorChartsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sensor_charts.
    return (FragmentSensorChartsBinding)bind(component, view, R.layout.fragment_sensor_charts);
  }
}
