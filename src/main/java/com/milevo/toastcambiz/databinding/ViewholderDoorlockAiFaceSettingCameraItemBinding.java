/*
 * Declares the typed binding for the camera row of the AI-face settings list. It holds the row
 * item and the settings view model as bindable variables and exposes no named views. The static
 * factories inflate or bind viewholder_doorlock_ai_face_setting_camera_item and return the
 * concrete subclass, whose setters store each variable and schedule a rebind.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingCameraItem;

public abstract class ViewholderDoorlockAiFaceSettingCameraItemBinding extends ViewDataBinding {
  @Bindable
  protected DoorlockAiFaceSettingCameraItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * Receives only the binding component, the root and the local field count; the concrete subclass
   * keeps its own reference to the root text view.
   */
  protected ViewholderDoorlockAiFaceSettingCameraItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also marks the item dirty so the row text and color are
   * recomputed.
   */
  public abstract void setItem(@Nullable DoorlockAiFaceSettingCameraItem item);

  @Nullable
  public DoorlockAiFaceSettingCameraItem getItem() {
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
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingCameraItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_camera_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingCameraItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_camera_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the given component.
   */
  @NonNull
  @Deprecated
  public static ViewholderDoorlockAiFaceSettingCameraItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderDoorlockAiFaceSettingCameraItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_camera_item);
  }
}
