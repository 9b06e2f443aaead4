/*
 * Holds the views of the activity_setting_cloud layout: a frame container and a nested binding for
 * an included action bar layout. A SettingCloudViewModel is kept in mViewModel for the subclass's
 * setViewModel. The static inflate and bind methods form one chain: the short forms add the
 * default binding component, and the deprecated forms do the inflating or binding.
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

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;

public abstract class ActivitySettingCloudBinding extends ViewDataBinding {

  @NonNull public final FrameLayout fragmentContainer;

  /**
   * This is a binding object rather than a view, so the views of the included layout are reached
   * through it.
   */
  @NonNull public final ActionbarViewTmBinding viewActionbarArea;

  @Bindable
  protected SettingCloudViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed field slots the subclass uses. The constructor only
   * stores the located views.
   */
  protected ActivitySettingCloudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer,
      ActionbarViewTmBinding viewActionbarArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.viewActionbarArea = viewActionbarArea;
  }

  public abstract void setViewModel(@Nullable SettingCloudViewModel viewModel);

  @Nullable
  public SettingCloudViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller attaches the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingCloudBinding>inflateInternal(inflater, R.layout.activity_setting_cloud, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingCloudBinding>inflateInternal(inflater, R.layout.activity_setting_cloud, root, attachToRoot, component);
  }

  public static ActivitySettingCloudBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingCloudBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_setting_cloud.
    return (ActivitySettingCloudBinding)bind(component, view, R.layout.activity_setting_cloud);
  }
}
