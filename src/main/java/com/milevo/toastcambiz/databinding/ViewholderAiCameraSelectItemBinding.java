/*
 * Declares the typed binding for the viewholder_ai_camera_select_item layout. Callers create it
 * through inflate, or attach it to an existing view through bind. They then pass it an
 * AiCameraSelectItem and an AiCameraSelectViewModel through the abstract setters, which the
 * subclass implements. The shop TextView is exposed directly, while the subclass keeps the other
 * views and decides how the two variables reach them. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout id, and the shorter forms supply
 * DataBindingUtil's default component.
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
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectItem;
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectViewModel;

public abstract class ViewholderAiCameraSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView shop;

  @Bindable
  protected AiCameraSelectItem mItem;

  @Bindable
  protected AiCameraSelectViewModel mViewModel;

  protected ViewholderAiCameraSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView shop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shop = shop;
  }

  public abstract void setItem(@Nullable AiCameraSelectItem item);

  @Nullable
  public AiCameraSelectItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiCameraSelectViewModel viewModel);

  @Nullable
  public AiCameraSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view comes back
    // detached.
    return ViewDataBinding.<ViewholderAiCameraSelectItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAiCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiCameraSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ViewholderAiCameraSelectItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_camera_select_item, null, false, component);
  }

  public static ViewholderAiCameraSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiCameraSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout.
    return (ViewholderAiCameraSelectItemBinding)bind(component, view, R.layout.viewholder_ai_camera_select_item);
  }
}
