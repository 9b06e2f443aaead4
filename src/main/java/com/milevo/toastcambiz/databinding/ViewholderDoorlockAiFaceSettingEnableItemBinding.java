/*
 * Declares the typed binding for the enable-switch row of the AI-face settings list. It holds the
 * row item and the settings view model as bindable variables and exposes no named views. The
 * static factories inflate or bind viewholder_doorlock_ai_face_setting_enable_item and return the
 * concrete subclass, which implements the setters and schedules rebinds.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingEnableItem;

public abstract class ViewholderDoorlockAiFaceSettingEnableItemBinding extends ViewDataBinding {
  @Bindable
  protected DoorlockAiFaceSettingEnableItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * Passes the local field count through unchanged; the concrete subclass passes zero because it
   * observes no fields.
   */
  protected ViewholderDoorlockAiFaceSettingEnableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which marks the item dirty so the switch state is applied again.
   */
  public abstract void setItem(@Nullable DoorlockAiFaceSettingEnableItem item);

  @Nullable
  public DoorlockAiFaceSettingEnableItem getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass; the view model is read only when the row is clicked.
   */
  public abstract void setViewModel(@Nullable DoorlockAiFaceSettingViewModel viewModel);

  @Nullable
  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the row is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingEnableItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_enable_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned row is detached.
   */
  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingEnableItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_enable_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the given component.
   */
  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingEnableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderDoorlockAiFaceSettingEnableItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_enable_item);
  }
}
