/*
 * Abstract base for the button-row binding. It exposes the bt Button and holds the bindable item
 * and view-model fields. Its static inflate and bind factories cover the
 * viewholder_iothub_setting_item_button layout. The abstract setters are implemented by
 * ViewholderIothubSettingItemButtonBindingImpl, which turns field changes into view updates. Each
 * factory fills in the default binding component or takes one explicitly, then casts the
 * ViewDataBinding result to this type.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingFragmentViewModel;
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton;

public abstract class ViewholderIothubSettingItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button bt;

  @Bindable
  protected IotHubSettingItemButton mItem;

  @Bindable
  protected IotHubSettingFragmentViewModel mViewModel;

  /**
   * Receives the Button that the subclass found in the mapped views. The local field count is
   * forwarded to ViewDataBinding unchanged.
   */
  protected ViewholderIothubSettingItemButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt = bt;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable IotHubSettingItemButton Item);

  @Nullable
  public IotHubSettingItemButton getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable IotHubSettingFragmentViewModel ViewModel);

  @Nullable
  public IotHubSettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderIothubSettingItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so callers need not supply a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and creates its binding. The cast relies on the resource
    // being viewholder_iothub_setting_item_button.
    return (ViewholderIothubSettingItemButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewholderIothubSettingItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIothubSettingItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller gets an unattached root view.
    return (ViewholderIothubSettingItemButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_iothub_setting_item_button, null, false, bindingComponent);
  }

  public static ViewholderIothubSettingItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIothubSettingItemButtonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one. Any other
    // layout makes the cast fail.
    return (ViewholderIothubSettingItemButtonBinding)bind(bindingComponent, view, R.layout.viewholder_iothub_setting_item_button);
  }
}
