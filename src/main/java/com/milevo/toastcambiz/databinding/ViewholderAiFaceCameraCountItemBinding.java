/*
 * Declares the typed binding for the viewholder_ai_face_camera_count_item layout, whose variables
 * are an AiFaceCameraCountItem and an AiFaceSettingInfoFragmentViewModel. The inflate overloads
 * create the view tree, and the bind overloads wrap an existing one. All of them resolve to
 * ViewDataBinding helpers with this layout id, and the short forms use DataBindingUtil's default
 * component. The subclass implements the setters, turns the item's count into text, and turns a
 * tap into a view-model call.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraCountItem;

public abstract class ViewholderAiFaceCameraCountItemBinding extends ViewDataBinding {
  /**
   * Last value given to setItem; getItem returns it, and it may be null.
   */
  @Bindable
  protected AiFaceCameraCountItem mItem;

  /**
   * Last value given to setViewModel; it is read only on a tap, and it may be null.
   */
  @Bindable
  protected AiFaceSettingInfoFragmentViewModel mViewModel;

  protected ViewholderAiFaceCameraCountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceCameraCountItem item);

  @Nullable
  public AiFaceCameraCountItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceSettingInfoFragmentViewModel viewModel);

  @Nullable
  public AiFaceSettingInfoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceCameraCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceCameraCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // detached.
    return ViewDataBinding.<ViewholderAiFaceCameraCountItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_count_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiFaceCameraCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceCameraCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ViewholderAiFaceCameraCountItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_camera_count_item, null, false, component);
  }

  public static ViewholderAiFaceCameraCountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceCameraCountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ViewholderAiFaceCameraCountItemBinding)bind(component, view, R.layout.viewholder_ai_face_camera_count_item);
  }
}
