/*
 * Gives typed access to the camera IP setting layout, exposing only its toolbar view and a
 * bindable view model, plus inflate and bind factories. Every factory resolves the layout through
 * LayoutIds.cameraIpSetting. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.setting.CameraIPSettingActivityViewModel;

public abstract class ActivityCameraIpSettingBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns it unchanged,
   * so callers must check for null.
   */
  @Bindable
  protected CameraIPSettingActivityViewModel mViewModel;

  @NonNull
  public final ConstraintLayout lyToolbar;

  /**
   * lyToolbar is the only view the base class keeps. Every other view of the layout is reachable
   * only through the root or a subclass.
   */
  protected ActivityCameraIpSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyToolbar = lyToolbar;
  }

  public abstract void setViewModel(@Nullable CameraIPSettingActivityViewModel viewModel);

  @Nullable
  public CameraIPSettingActivityViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCameraIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraIpSettingBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.cameraIpSetting, root, attachToRoot, component);
  }

  public static ActivityCameraIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ActivityCameraIpSettingBinding>inflateInternal(inflater, com.milevo.toastcamui.LayoutIds.cameraIpSetting, null, false, component);
  }

  public static ActivityCameraIpSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraIpSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from LayoutIds.cameraIpSetting.
    return (ActivityCameraIpSettingBinding)bind(component, view, com.milevo.toastcamui.LayoutIds.cameraIpSetting);
  }
}
