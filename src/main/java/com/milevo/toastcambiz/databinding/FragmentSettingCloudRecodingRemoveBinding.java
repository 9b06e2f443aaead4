/*
 * Declares the typed binding for the fragment_setting_cloud_recoding_remove layout. It holds that
 * layout's eight TextViews and a bindable SettingCloudViewModel, and leaves setViewModel to a
 * concrete subclass. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id, and the shorter forms supply DataBindingUtil's
 * default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;

/**
 * All view fields are final and are set once by the constructor from the views the subclass maps
 * out of the inflated tree.
 */
public abstract class FragmentSettingCloudRecodingRemoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView msg3;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it is null until a view model is set.
   */
  @Bindable
  protected SettingCloudViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable slots the
   * subclass tracks.
   */
  protected FragmentSettingCloudRecodingRemoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView dot1, TextView dot2, TextView dot3,
      TextView msg1, TextView msg2, TextView msg3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SettingCloudViewModel viewModel);

  @Nullable
  public SettingCloudViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingCloudRecodingRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingCloudRecodingRemoveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingCloudRecodingRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudRecodingRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces a
    // fragment_setting_cloud_recoding_remove tree.
    return ViewDataBinding.<FragmentSettingCloudRecodingRemoveBinding>inflateInternal(inflater, R.layout.fragment_setting_cloud_recoding_remove, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudRecodingRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentSettingCloudRecodingRemoveBinding>inflateInternal(inflater, R.layout.fragment_setting_cloud_recoding_remove, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudRecodingRemoveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a fragment_setting_cloud_recoding_remove layout for
    // this cast to hold.
    return (FragmentSettingCloudRecodingRemoveBinding)bind(component, view, R.layout.fragment_setting_cloud_recoding_remove);
  }
}
