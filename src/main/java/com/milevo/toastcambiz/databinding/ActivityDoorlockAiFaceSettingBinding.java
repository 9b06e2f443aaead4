/*
 * Declares the binding type for the doorlock AI face setting layout: it holds the RecyclerView and
 * the DoorlockAiFaceSettingViewModel, and its static inflate and bind methods build an instance
 * for activity_doorlock_ai_face_setting, leaving setViewModel to the subclass that performs the
 * binding.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;

public abstract class ActivityDoorlockAiFaceSettingBinding extends ViewDataBinding {

  /**
   * Supplied by the subclass constructor from the mapped layout; it is the only view exposed here.
   */
  public final RecyclerView recyclerView;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  protected ActivityDoorlockAiFaceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(
      DoorlockAiFaceSettingViewModel viewModel);

  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  public static ActivityDoorlockAiFaceSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDoorlockAiFaceSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoorlockAiFaceSettingBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The one-argument form always inflates without a parent and without attaching.
    return (ActivityDoorlockAiFaceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_doorlock_ai_face_setting, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityDoorlockAiFaceSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ActivityDoorlockAiFaceSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_doorlock_ai_face_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * bind wraps an already inflated root of this layout instead of inflating a new one.
   */
  public static ActivityDoorlockAiFaceSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoorlockAiFaceSettingBinding bind(View view,
      Object bindingComponent) {
    return (ActivityDoorlockAiFaceSettingBinding)bind(bindingComponent, view, R.layout.activity_doorlock_ai_face_setting);
  }
}
