/*
 * Declares the binding type for the header row of the detect-area list. It carries an item
 * variable and a view-model variable with getters for both. Its static inflate and bind overloads
 * all resolve to the layout viewholder_ai_face_camera_detect_area_header_item. The subclass
 * implements the two setters and wires the row's click handling.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaHeaderItem;

public abstract class ViewholderAiFaceCameraDetectAreaHeaderItemBinding extends ViewDataBinding {
  /**
   * The header model from the last setItem call, or null if none has been set.
   */
  @Bindable
  protected AiFaceCameraDetectAreaHeaderItem mItem;

  /**
   * The view model from the last setViewModel call. The subclass reads it when the action icon is
   * clicked.
   */
  @Bindable
  protected AiFaceSettingInfoFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass shown passes 0.
   */
  protected ViewholderAiFaceCameraDetectAreaHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceCameraDetectAreaHeaderItem item);

  public abstract void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel viewModel);

  @Nullable
  public AiFaceCameraDetectAreaHeaderItem getItem() {
    return mItem;
  }

  @Nullable
  public AiFaceSettingInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and hands off to the four-argument form, which adds the row to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent here, so the row is returned detached and takes no parent layout params.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each deprecated overload that takes a component ends in inflateInternal with the header layout
   * id. This one fixes root to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_header_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaHeaderItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_header_item, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated. The cast in the overload below assumes the view was built
   * from the header layout.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceCameraDetectAreaHeaderItemBinding)bind(component, view, R.layout.viewholder_ai_face_camera_detect_area_header_item);
  }
}
