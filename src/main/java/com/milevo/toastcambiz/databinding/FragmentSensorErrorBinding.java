/*
 * Declares the binding type for the sensor error layout. It exposes the icon, title text,
 * viewGoEvent frame, header area and toolbar as final fields, and holds a SensorErrorViewModel in
 * a bindable field. Static factories inflate fragment_sensor_error or bind an already inflated
 * view, each funnelling into one method that takes an explicit component. A subclass implements
 * setViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.SensorErrorViewModel;

public abstract class FragmentSensorErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewGoEvent;

  @NonNull
  public final LinearLayout viewHeaderArea;

  @NonNull
  public final LinearLayout viewToolbar;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until then.
   */
  @Bindable
  protected SensorErrorViewModel mViewModel;

  protected FragmentSensorErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvTitle, FrameLayout viewGoEvent, LinearLayout viewHeaderArea,
      LinearLayout viewToolbar) {
    // _localFieldCount sizes the base class's table of observed fields; the views are stored
    // exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
    this.viewGoEvent = viewGoEvent;
    this.viewHeaderArea = viewHeaderArea;
    this.viewToolbar = viewToolbar;
  }

  public abstract void setViewModel(@Nullable SensorErrorViewModel viewModel);

  @Nullable
  public SensorErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSensorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSensorErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensorErrorBinding>inflateInternal(inflater, R.layout.fragment_sensor_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSensorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentSensorErrorBinding>inflateInternal(inflater, R.layout.fragment_sensor_error, null, false, component);
  }

  public static FragmentSensorErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sensor_error.
    return (FragmentSensorErrorBinding)bind(component, view, R.layout.fragment_sensor_error);
  }
}
