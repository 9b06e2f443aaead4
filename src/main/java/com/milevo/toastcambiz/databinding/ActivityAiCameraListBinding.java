/*
 * Typed binding for activity_ai_camera_list that exposes the toolbar FrameLayout and the
 * RecyclerView as public fields and holds the @Bindable AICameraListViewModel. Its static inflate
 * and bind factories forward DataBindingUtil's default component to deprecated overloads. Those
 * overloads call inflateInternal or bind with R.layout.activity_ai_camera_list. A subclass
 * supplies setViewModel and passes the two view references in through the constructor.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListViewModel;

public abstract class ActivityAiCameraListBinding extends ViewDataBinding {
  /**
   * Final fields set once by the constructor from the subclass's bindings array, so each keeps the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout lyToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected AICameraListViewModel mViewModel;

  protected ActivityAiCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lyToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyToolbar = lyToolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AICameraListViewModel viewModel);

  @Nullable
  public AICameraListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiCameraListBinding>inflateInternal(inflater, R.layout.activity_ai_camera_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiCameraListBinding>inflateInternal(inflater, R.layout.activity_ai_camera_list, null, false, component);
  }

  public static ActivityAiCameraListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCameraListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_ai_camera_list layout.
    return (ActivityAiCameraListBinding)bind(component, view, R.layout.activity_ai_camera_list);
  }
}
