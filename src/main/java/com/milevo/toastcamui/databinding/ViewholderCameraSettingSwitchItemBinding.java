/*
 * Declares the typed binding for the switch-item row layout. It holds the bindable item and
 * view-model fields and leaves their setters to a concrete subclass. Static factories inflate or
 * bind the layout identified by LayoutIds.VIEWHOLDER_CAMERA_SETTING_SWITCH_ITEM. The shorter
 * inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * versions that take a component. Those versions cast the result of ViewDataBinding's generic
 * inflateInternal or bind to this type.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.LayoutIds;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel;

public abstract class ViewholderCameraSettingSwitchItemBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  @Bindable
  protected com.milevo.toastcamui.setting.model.SettingSwitchItem mItem;
  @Nullable
  @Bindable
  protected com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
   * package passes 0.
   */
  protected ViewholderCameraSettingSwitchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl stores the item, marks it dirty and requests a rebind; getItem returns the stored
   * reference.
   */
  public abstract void setItem(@Nullable com.milevo.toastcamui.setting.model.SettingSwitchItem item);

  @Nullable
  public com.milevo.toastcamui.setting.model.SettingSwitchItem getItem() {
    return mItem;
  }

  /**
   * The Impl stores the view model for use when a click arrives.
   */
  public abstract void setViewModel(@Nullable CameraSettingFragmentViewModel viewModel);

  @Nullable
  public com.milevo.toastcamui.setting.fragment.CameraSettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ViewholderCameraSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return (ViewholderCameraSettingSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SWITCH_ITEM, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderCameraSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderCameraSettingSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SWITCH_ITEM, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCameraSettingSwitchItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, then casts in the two-argument overload.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCameraSettingSwitchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the switch-item layout id passed here.
    return (ViewholderCameraSettingSwitchItemBinding) ViewDataBinding.bind(component, view, LayoutIds.VIEWHOLDER_CAMERA_SETTING_SWITCH_ITEM);
  }
  @NonNull
  public static ViewholderCameraSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewholderCameraSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
