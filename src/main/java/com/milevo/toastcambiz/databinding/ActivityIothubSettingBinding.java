/*
 * Declares the view fields and the view model slot for the activity_iothub_setting layout. Its
 * static inflate and bind entry points all end in ViewDataBinding calls with that layout. A
 * subclass supplies setViewModel and fills the four final view fields once, through the protected
 * constructor.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivityViewModel;

public abstract class ActivityIothubSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout lyTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Marked Bindable so a change can be announced by property id; the subclass's setViewModel
   * writes it and getViewModel reads it back, possibly as null.
   */
  @Bindable
  protected IotHubSettingActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * must already be cast and passed in the declared order.
   */
  protected ActivityIothubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TabLayout lyTab, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lyTab = lyTab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable IotHubSettingActivityViewModel viewModel);

  @Nullable
  public IotHubSettingActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIothubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_iothub_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIothubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the XML root have nothing to apply to until
    // the view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.activity_iothub_setting, null, false, component);
  }

  public static ActivityIothubSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIothubSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated
    // activity_iothub_setting layout.
    return (ActivityIothubSettingBinding)bind(component, view, com.milevo.toastcambiz.R.layout.activity_iothub_setting);
  }
}
