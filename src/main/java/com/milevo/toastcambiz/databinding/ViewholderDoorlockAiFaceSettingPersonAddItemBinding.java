/*
 * Declares the binding type for the add-person row layout. It carries an item and a view-model
 * variable with plain getters and leaves both setters to a concrete subclass. Instances come from
 * the inflate and bind factories, which pass this row's layout resource to the data-binding
 * library. The short overloads use the library's default component, and the deprecated ones take a
 * component explicitly.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonAddItem;

/**
 * The concrete subclass decides which setter schedules a rebind; this class only holds the two
 * fields.
 */
public abstract class ViewholderDoorlockAiFaceSettingPersonAddItemBinding extends ViewDataBinding {
  /**
   * Bindable lets a setter report changes to this field through notifyPropertyChanged.
   */
  @Bindable
  protected DoorlockAiFaceSettingPersonAddItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * The count of locally observed fields is forwarded to ViewDataBinding as given.
   */
  protected ViewholderDoorlockAiFaceSettingPersonAddItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DoorlockAiFaceSettingPersonAddItem item);

  @Nullable
  public DoorlockAiFaceSettingPersonAddItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DoorlockAiFaceSettingViewModel viewModel);

  @Nullable
  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new row is added to root.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, which suits a caller that places the row itself.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view with the default component instead of inflating.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate paths end here, where inflateInternal inflates the add-person layout and returns
    // the typed binding.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingPersonAddItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_person_add_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row with no parent layout
    // parameters.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingPersonAddItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_person_add_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from the add-person layout.
    return (ViewholderDoorlockAiFaceSettingPersonAddItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_person_add_item);
  }
}
