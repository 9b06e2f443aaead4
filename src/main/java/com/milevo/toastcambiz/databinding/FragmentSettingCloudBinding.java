/*
 * Declares the typed binding for the fragment_setting_cloud layout. It holds the seven named views
 * from that layout and the bindable view model, and leaves setViewModel to a concrete subclass
 * that reacts to the assignment. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the short
 * forms supply DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;

/**
 * The view fields are final and set once in the constructor, so a binding always refers to the
 * view tree it was created from.
 */
public abstract class FragmentSettingCloudBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btBuyCloud;

  @NonNull
  public final TextView tvCloud30Title;

  @NonNull
  public final TextView tvCloud7Title;

  @NonNull
  public final TextView tvCloudUseDate;

  @NonNull
  public final TextView tvCloudeTitle;

  @NonNull
  public final TextView viewCloud;

  @NonNull
  public final LinearLayout viewNotCloud;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it is null until a view model is set.
   */
  @Bindable
  protected SettingCloudViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * subclass passes 8, one for each LiveData it watches.
   */
  protected FragmentSettingCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btBuyCloud, TextView tvCloud30Title, TextView tvCloud7Title,
      TextView tvCloudUseDate, TextView tvCloudeTitle, TextView viewCloud,
      LinearLayout viewNotCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuyCloud = btBuyCloud;
    this.tvCloud30Title = tvCloud30Title;
    this.tvCloud7Title = tvCloud7Title;
    this.tvCloudUseDate = tvCloudUseDate;
    this.tvCloudeTitle = tvCloudeTitle;
    this.viewCloud = viewCloud;
    this.viewNotCloud = viewNotCloud;
  }

  public abstract void setViewModel(@Nullable SettingCloudViewModel viewModel);

  @Nullable
  public SettingCloudViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces a tree for
    // fragment_setting_cloud.
    return ViewDataBinding.<FragmentSettingCloudBinding>inflateInternal(inflater, R.layout.fragment_setting_cloud, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentSettingCloudBinding>inflateInternal(inflater, R.layout.fragment_setting_cloud, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_setting_cloud layout for this cast to
    // hold.
    return (FragmentSettingCloudBinding)bind(component, view, R.layout.fragment_setting_cloud);
  }
}
