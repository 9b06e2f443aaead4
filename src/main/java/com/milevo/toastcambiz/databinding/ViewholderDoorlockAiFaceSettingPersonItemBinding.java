/*
 * Declares the binding type for a person row. Besides the item and view-model variables, it
 * exposes the thumbnail ImageView as a public field. Getters read the protected fields, and a
 * concrete subclass supplies the setters that schedule view updates. The inflate and bind
 * factories pass this row's layout resource to the data-binding library, and the short overloads
 * supply the default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem;

/**
 * Subclasses pass the thumbnail view to this constructor and implement both setters.
 */
public abstract class ViewholderDoorlockAiFaceSettingPersonItemBinding extends ViewDataBinding {
  /**
   * Public and final, so adapter code can reach the thumbnail directly; it is set once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivThumb;

  /**
   * Bindable lets setter changes be announced through notifyPropertyChanged.
   */
  @Bindable
  protected DoorlockAiFaceSettingPersonItem mItem;

  @Bindable
  protected DoorlockAiFaceSettingViewModel mViewModel;

  /**
   * The thumbnail view is stored after the superclass constructor has run, which keeps the field
   * final.
   */
  protected ViewholderDoorlockAiFaceSettingPersonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  public abstract void setItem(@Nullable DoorlockAiFaceSettingPersonItem item);

  @Nullable
  public DoorlockAiFaceSettingPersonItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DoorlockAiFaceSettingViewModel viewModel);

  @Nullable
  public DoorlockAiFaceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the row is added to root.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent for layout parameters.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated person-row view instead of inflating a new one.
   */
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the person-row layout and returns the binding typed as this class.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingPersonItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_person_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached row with no parent layout parameters.
    return ViewDataBinding.<ViewholderDoorlockAiFaceSettingPersonItemBinding>inflateInternal(inflater, R.layout.viewholder_doorlock_ai_face_setting_person_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderDoorlockAiFaceSettingPersonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the person-row layout.
    return (ViewholderDoorlockAiFaceSettingPersonItemBinding)bind(component, view, R.layout.viewholder_doorlock_ai_face_setting_person_item);
  }
}
