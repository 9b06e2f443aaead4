/*
 * Declares the binding type for the gap row layout. It holds the row's item and view-model
 * variables and exposes getters for them, while the setters that schedule view updates are left to
 * a concrete subclass. Callers obtain an instance through the inflate or bind factories. Each
 * factory ends in the data-binding library with this row's layout resource, and the shorter
 * overloads fill in the library's default binding component.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingGapItem;

/**
 * Subclasses must implement both setters; the getters here only read the protected fields those
 * setters write.
 */
public abstract class ViewholderDoorlockAiFaceSettingGapItemBinding extends ViewDataBinding {
  /**
   * Bindable marks the field as an observable property, so a setter can announce a change through
   * notifyPropertyChanged.
   */
  @Bindable
  protected DoorlockAiFaceSettingGapItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed to
   * ViewDataBinding unchanged.
   */
  protected ViewholderDoorlockAiFaceSettingGapItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DoorlockAiFaceSettingGapItem item);

  @Nullable
  public DoorlockAiFaceSettingGapItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(
      @Nullable DoorlockAiFaceSettingViewModel viewModel);

  @Nullable
  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; with attachToRoot true the
   * inflated row is added to root.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the gap row layout and returns its binding typed as this class.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingGapItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_gap_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingGapItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_gap_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingGapItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so the view passed in should come from the gap row
    // layout.
    return (ViewholderDoorlockAiFaceSettingGapItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_gap_item);
  }
}
