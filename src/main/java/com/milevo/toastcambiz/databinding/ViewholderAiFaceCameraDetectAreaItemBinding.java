/*
 * Declares the binding type for a selectable detect-area row. It exposes the name and shop
 * TextViews directly, plus an item variable and a view-model variable with getters. Every static
 * inflate and bind overload ends in the layout viewholder_ai_face_camera_detect_area_item. The
 * subclass implements the setters and fills the views from the item.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem;

public abstract class ViewholderAiFaceCameraDetectAreaItemBinding extends ViewDataBinding {
  /**
   * The row model from the last setItem call, or null. The subclass reads its label, shop name,
   * thumbnail and count.
   */
  @Bindable
  protected AiFaceCameraDetectAreaItem mItem;

  /**
   * The view model from the last setViewModel call. The subclass passes the item to it when the
   * row is clicked.
   */
  @Bindable
  protected AiFaceSettingInfoFragmentViewModel mViewModel;

  /**
   * The subclass writes the item label into this view.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The subclass writes the shop name here and hides the view when that name is null.
   */
  @NonNull
  public final TextView tvShop;

  /**
   * The subclass passes mapBindings entries 2 and 3 as tvName and tvShop.
   */
  protected ViewholderAiFaceCameraDetectAreaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvShop = tvShop;
  }

  public abstract void setItem(@Nullable AiFaceCameraDetectAreaItem item);

  public abstract void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel viewModel);

  @Nullable
  public AiFaceCameraDetectAreaItem getItem() {
    return mItem;
  }

  @Nullable
  public AiFaceSettingInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and defers to the four-argument overload. The row is attached to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation, so the row comes back detached and without parent layout params.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads both call inflateInternal with the row layout id. This one uses
   * a null root and does not attach.
   */
  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceCameraDetectAreaItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_detect_area_item, root, attachToRoot, component);
  }

  /**
   * Binds an inflated view. The cast in the next overload expects a view from the row layout.
   */
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderAiFaceCameraDetectAreaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceCameraDetectAreaItemBinding)bind(component, view, R.layout.viewholder_ai_face_camera_detect_area_item);
  }
}
