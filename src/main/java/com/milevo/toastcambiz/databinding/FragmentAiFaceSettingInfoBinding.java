/*
 * Declares the binding type for the fragment_ai_face_setting_info layout. It declares no view
 * fields and holds only the activity and fragment view models as bindable fields. It also provides
 * static inflate and bind factories. Each non-deprecated factory adds DataBindingUtil's default
 * component and delegates to a deprecated overload that passes this layout's id to
 * ViewDataBinding. The setters are left to a subclass.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel;

public abstract class FragmentAiFaceSettingInfoBinding extends ViewDataBinding {
  @Bindable
  protected AiFaceSettingViewModel mActivityViewModel;

  @Bindable
  protected AiFaceSettingInfoFragmentViewModel mViewModel;

  /**
   * With no named views to store, the constructor only forwards the component, root and local
   * field count.
   */
  protected FragmentAiFaceSettingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass decides whether storing the view model triggers a rebind.
   */
  public abstract void setActivityViewModel(@Nullable AiFaceSettingViewModel activityViewModel);

  public abstract void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel viewModel);

  /**
   * Returns the stored field as is; null until the setter runs.
   */
  @Nullable
  public AiFaceSettingViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public AiFaceSettingInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFaceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFaceSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFaceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the views without a parent, so the caller attaches the root
    // itself.
    return ViewDataBinding.<FragmentAiFaceSettingInfoBinding>inflateInternal(inflater, R.layout.fragment_ai_face_setting_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFaceSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiFaceSettingInfoBinding>inflateInternal(inflater, R.layout.fragment_ai_face_setting_info, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view of this layout rather than inflating a new one.
   */
  public static FragmentAiFaceSettingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFaceSettingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAiFaceSettingInfoBinding)bind(component, view, R.layout.fragment_ai_face_setting_info);
  }
}
