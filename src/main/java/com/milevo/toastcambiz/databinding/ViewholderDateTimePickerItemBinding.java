/*
 * Declares the typed binding for the date-time picker row layout. It exposes the layout's
 * SingleDateAndTimePicker view and holds the row item and the dialog view model as bindable
 * variables. The static factories inflate or bind viewholder_date_time_picker_item and return the
 * concrete subclass. The abstract setters leave it to that subclass to store each variable and
 * schedule a rebind.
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

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.DateTimePickerItem;

public abstract class ViewholderDateTimePickerItemBinding extends ViewDataBinding {
  /**
   * Picker view taken from the inflated layout; set once in the constructor and never reassigned.
   */
  @NonNull
  public final SingleDateAndTimePicker viewPicker;

  /**
   * Current row model; the getter reads it, and it is written through the subclass setter so that
   * a rebind is requested.
   */
  @Bindable
  protected DateTimePickerItem mItem;

  @Bindable
  protected DoorLockPickerDialogViewModel mViewModel;

  protected ViewholderDateTimePickerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SingleDateAndTimePicker viewPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPicker = viewPicker;
  }

  public abstract void setItem(@Nullable DateTimePickerItem item);

  @Nullable
  public DateTimePickerItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DoorLockPickerDialogViewModel viewModel);

  @Nullable
  public DoorLockPickerDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component from DataBindingUtil; when attachToRoot is true
   * the row is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderDateTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDateTimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ViewholderDateTimePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDateTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDateTimePickerItemBinding>inflateInternal(inflater, R.layout.viewholder_date_time_picker_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ViewholderDateTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderDateTimePickerItemBinding>inflateInternal(inflater, R.layout.viewholder_date_time_picker_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderDateTimePickerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderDateTimePickerItemBinding)bind(component, view, R.layout.viewholder_date_time_picker_item);
  }
}
