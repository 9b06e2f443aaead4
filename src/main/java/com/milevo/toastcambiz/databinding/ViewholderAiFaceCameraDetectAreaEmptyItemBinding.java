/*
 * Declares the binding type for the empty detect-area row. It holds an item variable and a
 * view-model variable, with getters for each, and offers static inflate and bind entry points. All
 * of these entry points end in the layout viewholder_ai_face_camera_detect_area_empty_item. The
 * concrete subclass supplies the setters and decides what a change of either variable does to the
 * views.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaEmptyItem;

public abstract class ViewholderAiFaceCameraDetectAreaEmptyItemBinding extends ViewDataBinding {
  /**
   * The row model last passed to setItem. It is null until set, and getItem returns it unchanged.
   */
  @Bindable
  protected AiFaceCameraDetectAreaEmptyItem mItem;

  /**
   * The view model stored by the subclass setter. It may be null.
   */
  @Bindable
  protected AiFaceSettingInfoFragmentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass in this
   * document passes 0.
   */
  protected ViewholderAiFaceCameraDetectAreaEmptyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceCameraDetectAreaEmptyItem item);

  public abstract void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel viewModel);

  @Nullable
  public AiFaceCameraDetectAreaEmptyItem getItem() {
    return mItem;
  }

  @Nullable
  public AiFaceSettingInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default DataBindingUtil component and delegates to the four-argument overload.
   * With attachToRoot true, the inflated row is added to root.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row comes back unattached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads that take an explicit component call inflateInternal with this
   * layout id. The two-argument form passes a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaEmptyItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_empty_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaEmptyItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_empty_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument overload assumes the view
   * came from this layout.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaEmptyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceCameraDetectAreaEmptyItemBinding)bind(component, view, R.layout.viewholder_ai_face_camera_detect_area_empty_item);
  }
}
