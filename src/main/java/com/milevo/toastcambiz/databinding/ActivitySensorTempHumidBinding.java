/*
 * Holds the views of the activity_sensor_temp_humid layout and the SensorTempHumidViewModel bound
 * to them. The constructor receives views that are already located and cast, and stores them as
 * final fields; a subclass supplies setViewModel and the work of updating views. The static
 * inflate and bind methods form one chain. The short forms add the default binding component and
 * pass to the deprecated forms, which inflate the layout or attach to an existing view. The model
 * is kept in mViewModel and read back through getViewModel.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidViewModel;

public abstract class ActivitySensorTempHumidBinding extends ViewDataBinding {

  @NonNull public final FrameLayout errorLayout;

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final ImageView imgIcon;

  @NonNull public final TextView tvLastEvent;

  @NonNull public final RadioButton tvRangeTab0;

  @NonNull public final RadioButton tvRangeTab1;

  @NonNull public final RadioButton tvRangeTab2;

  @NonNull public final RadioButton tvRangeTab3;

  @NonNull public final TextView tvTitle;

  @NonNull public final LinearLayout viewDateArea;

  @NonNull public final RadioGroup viewDropdownArea;

  @NonNull public final LinearLayout viewToolbar;

  /**
   * Only setViewModel in the subclass writes this field. It is marked bindable so that a change of
   * model can be announced to property observers.
   */
  @Bindable
  protected SensorTempHumidViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed field slots the subclass uses. The view arguments
   * arrive already cast, so this constructor only stores them.
   */
  protected ActivitySensorTempHumidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout errorLayout, FrameLayout fragmentContainer,
      ImageView imgIcon, TextView tvLastEvent, RadioButton tvRangeTab0, RadioButton tvRangeTab1,
      RadioButton tvRangeTab2, RadioButton tvRangeTab3, TextView tvTitle, LinearLayout viewDateArea,
      RadioGroup viewDropdownArea, LinearLayout viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.imgIcon = imgIcon;
    this.tvLastEvent = tvLastEvent;
    this.tvRangeTab0 = tvRangeTab0;
    this.tvRangeTab1 = tvRangeTab1;
    this.tvRangeTab2 = tvRangeTab2;
    this.tvRangeTab3 = tvRangeTab3;
    this.tvTitle = tvTitle;
    this.viewDateArea = viewDateArea;
    this.viewDropdownArea = viewDropdownArea;
    this.viewToolbar = viewToolbar;
  }

  /**
   * The concrete binding stores the model, marks it changed and schedules a rebind. Null is
   * accepted; bound text then becomes null and enabled states become false.
   */
  public abstract void setViewModel(@Nullable SensorTempHumidViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public SensorTempHumidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySensorTempHumidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorTempHumidBinding>inflateInternal(inflater, R.layout.activity_sensor_temp_humid, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySensorTempHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorTempHumidBinding>inflateInternal(inflater, R.layout.activity_sensor_temp_humid, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySensorTempHumidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorTempHumidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_sensor_temp_humid.
    return (ActivitySensorTempHumidBinding)bind(component, view, R.layout.activity_sensor_temp_humid);
  }
}
