/*
 * Typed binding for activity_ai_camera_mode that exposes the back ImageView as ivBack and holds
 * the @Bindable AiCameraModeViewModel set by a subclass. Its static factories inflate the layout
 * or bind an existing root view. The non-deprecated ones pass DataBindingUtil's default component
 * to deprecated overloads that call inflateInternal or bind with R.layout.activity_ai_camera_mode.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel;

public abstract class ActivityAiCameraModeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so it refers to the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected AiCameraModeViewModel mViewModel;

  protected ActivityAiCameraModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * The mViewModel field is written only through an implementation of this method; getViewModel
   * reads it back.
   */
  public abstract void setViewModel(@Nullable AiCameraModeViewModel viewModel);

  @Nullable
  public AiCameraModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiCameraModeBinding>inflateInternal(inflater, R.layout.activity_ai_camera_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCameraModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityAiCameraModeBinding>inflateInternal(inflater, R.layout.activity_ai_camera_mode, null, false, component);
  }

  public static ActivityAiCameraModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCameraModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_ai_camera_mode layout.
    return (ActivityAiCameraModeBinding)bind(component, view, R.layout.activity_ai_camera_mode);
  }
}
