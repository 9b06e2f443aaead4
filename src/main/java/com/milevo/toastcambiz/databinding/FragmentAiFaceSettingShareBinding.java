/*
 * Declares the binding type for the fragment_ai_face_setting_share layout. It holds the activity
 * and fragment view models as bindable fields and declares no view fields. It exposes static
 * inflate and bind factories. Each non-deprecated factory passes DataBindingUtil's default
 * component to a deprecated overload, which hands this layout's id to ViewDataBinding. A subclass
 * supplies the two setters.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel;

public abstract class FragmentAiFaceSettingShareBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceSettingViewModel mActivityViewModel;

  @Bindable
  protected AiFaceSettingShareFragmentViewModel mViewModel;

  /**
   * No view references are kept, so construction only forwards the component, root and local field
   * count.
   */
  protected FragmentAiFaceSettingShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides what setting the view model marks dirty.
   */
  public abstract void setActivityViewModel(@Nullable AiFaceSettingViewModel activityViewModel);

  public abstract void setViewModel(@Nullable AiFaceSettingShareFragmentViewModel viewModel);

  /**
   * Returns the stored field without binding anything; null until set.
   */
  @Nullable
  public AiFaceSettingViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public AiFaceSettingShareFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFaceSettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFaceSettingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and does not attach them, leaving that to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFaceSettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiFaceSettingShareBinding>inflateInternal(inflater, R.layout.fragment_ai_face_setting_share, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFaceSettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiFaceSettingShareBinding>inflateInternal(inflater, R.layout.fragment_ai_face_setting_share, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static FragmentAiFaceSettingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFaceSettingShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAiFaceSettingShareBinding)bind(component, view, R.layout.fragment_ai_face_setting_share);
  }
}
