/*
 * Abstract base for the delete-row binding. It has no view fields of its own, only the bindable
 * item and view-model fields and their getters. Its static inflate and bind factories cover the
 * viewholder_iothub_setting_item_delete layout. ViewholderIothubSettingItemDeleteBindingImpl
 * supplies the setters and the click handling. Each factory fills in the default binding component
 * or takes one explicitly, then casts the ViewDataBinding result to this type.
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
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDelete;

public abstract class ViewholderIothubSettingItemDeleteBinding extends ViewDataBinding {
  @Bindable
  protected IotHubSettingItemDelete mItem;

  @Bindable
  protected IotHubSettingFragmentViewModel mViewModel;

  /**
   * Takes no views, because the layout exposes none by field. Only the root and the local field
   * count go up to ViewDataBinding.
   */
  protected ViewholderIothubSettingItemDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the item and requests a rebind.
   */
  public abstract void setItem(@Nullable IotHubSettingItemDelete Item);

  @Nullable
  public IotHubSettingItemDelete getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

  @Nullable
  public IotHubSettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderIothubSettingItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding. The cast relies on the resource
    // being viewholder_iothub_setting_item_delete.
    return (ViewholderIothubSettingItemDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item_delete, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewholderIothubSettingItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root view is left unattached.
    return (ViewholderIothubSettingItemDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item_delete, null, false, bindingComponent);
  }

  public static ViewholderIothubSettingItemDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIothubSettingItemDeleteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout. A view from any other layout makes the cast
    // fail.
    return (ViewholderIothubSettingItemDeleteBinding)bind(bindingComponent, view, R.layout.viewholder_iothub_setting_item_delete);
  }
}
