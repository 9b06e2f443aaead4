/*
 * Binding for R.layout.viewholder_main_shop_add_device that exposes an icon and a message text
 * view and keeps item and view-model variables for a subclass to set. The static factories either
 * inflate the layout or wrap an existing view, and the shorter overloads supply the default
 * component before delegating.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddDevice;

public abstract class ViewholderMainShopAddDeviceBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, and are filled from constructor arguments that the
   * subclass resolves from the layout.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * The bindable variables are stored here so the getters need no subclass code; whether setting
   * one triggers a rebind is up to the subclass setter.
   */
  @Bindable
  protected ShopAddDevice mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * The icon and message views must already be located and passed in order, because each final
   * field takes its argument directly.
   */
  protected ViewholderMainShopAddDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  public abstract void setItem(@Nullable ShopAddDevice item);

  @Nullable
  public ShopAddDevice getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the
    // returned root is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root contributes only layout parameters and does not
    // receive the view.
    return ViewDataBinding.<ViewholderMainShopAddDeviceBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopAddDeviceBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_device, null, false, component);
  }

  @NonNull
  public static ViewholderMainShopAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from this layout; the cast relies on the binding
    // ViewDataBinding.bind associates with that layout id.
    return (ViewholderMainShopAddDeviceBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_main_shop_add_device);
  }
}
