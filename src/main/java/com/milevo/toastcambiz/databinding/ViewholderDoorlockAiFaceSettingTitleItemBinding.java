/*
 * Declares the binding type for the title row layout. It holds an item and a view-model variable
 * with plain getters and leaves both setters to a concrete subclass. Instances come from the
 * inflate and bind factories, all of which hand this row's layout resource to the data-binding
 * library. The short overloads use the library's default binding component.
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
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingTitleItem;

/**
 * Concrete subclasses supply the setters; this class only stores the two fields and reads them
 * back.
 */
public abstract class ViewholderDoorlockAiFaceSettingTitleItemBinding extends ViewDataBinding {
  /**
   * Bindable marks the field as observable, so setters can report changes through
   * notifyPropertyChanged.
   */
  @Bindable
  protected DoorlockAiFaceSettingTitleItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * The local observed-field count is forwarded to ViewDataBinding unchanged.
   */
  protected ViewholderDoorlockAiFaceSettingTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DoorlockAiFaceSettingTitleItem item);

  @Nullable
  public DoorlockAiFaceSettingTitleItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DoorlockAiFaceSettingViewModel viewModel);

  @Nullable
  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the inflated row to root.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row without a parent, for callers that attach it themselves.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads end here, where inflateInternal inflates the title layout and returns
    // the typed binding.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingTitleItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_title_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingTitleItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_title_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the title row layout.
    return (ViewholderDoorlockAiFaceSettingTitleItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_title_item);
  }
}
