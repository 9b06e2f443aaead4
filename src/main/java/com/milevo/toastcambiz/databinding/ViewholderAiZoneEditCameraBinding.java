/*
 * Gives typed access to the viewholder_ai_zone_edit_camera layout together with its bindable
 * AIZoneEditCamera item and AIZoneEditViewModel. Its static factories inflate that layout or
 * attach to an existing view of it. The plain overloads forward the default binding component to
 * the deprecated ones, which pass the layout id to ViewDataBinding. The subclass that comes back
 * shows the camera and sends row clicks to the view model.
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
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel;
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera;

public abstract class ViewholderAiZoneEditCameraBinding extends ViewDataBinding {
  /**
   * The camera row model; label, thumbnail path and selected state are read from it.
   */
  @Bindable
  protected AIZoneEditCamera mItem;

  /**
   * Receives camera selection when the row is clicked.
   */
  @Bindable
  protected AIZoneEditViewModel mViewModel;

  /**
   * The camera row tracks no observable fields, so the subclass passes 0.
   */
  protected ViewholderAiZoneEditCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AIZoneEditCamera item);

  public AIZoneEditCamera getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AIZoneEditViewModel viewModel);

  public AIZoneEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiZoneEditCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiZoneEditCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiZoneEditCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for the layout id; attachToRoot false is the usual choice for adapter
    // rows.
    return ViewDataBinding.<ViewholderAiZoneEditCameraBinding>inflateInternal(inflater, R.layout.viewholder_ai_zone_edit_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiZoneEditCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiZoneEditCameraBinding>inflateInternal(inflater, R.layout.viewholder_ai_zone_edit_camera, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ViewholderAiZoneEditCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiZoneEditCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from viewholder_ai_zone_edit_camera.
    return (ViewholderAiZoneEditCameraBinding)bind(component, view, R.layout.viewholder_ai_zone_edit_camera);
  }
}
