/*
 * Declares the typed binding for a header row layout. It holds the row's ShopEmptySensorHeader
 * item and a ShopDetailViewModel as bindable fields, and offers static factories that inflate or
 * attach that layout. Callers get an instance from inflate or bind, then call setItem and
 * setViewModel, whose bodies in the Impl subclass record the change and schedule a rebind. getItem
 * and getViewModel return whatever was last stored, which may be null.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader;

public abstract class ViewholderMainShopEmptySensorHeaderBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass writes it directly in its setter; it starts null until
   * a setter runs.
   */
  @Bindable
  protected ShopEmptySensorHeader mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  protected ViewholderMainShopEmptySensorHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the Impl, this stores the value and marks it dirty; the views change only on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setItem(@Nullable ShopEmptySensorHeader item);

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopEmptySensorHeader getItem() {
    return mItem;
  }

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopEmptySensorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, so callers need not supply one; the
    // four-argument overload then inflates through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopEmptySensorHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopEmptySensorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopEmptySensorHeaderBinding>inflateInternal(inflater,
        R.layout.viewholder_main_shop_empty_sensor_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopEmptySensorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopEmptySensorHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_empty_sensor_header, null, false, component);
  }

  public static ViewholderMainShopEmptySensorHeaderBinding bind(@NonNull View view) {
    // Binds to an already inflated view; the cast in the two-argument overload assumes the view is
    // the root of viewholder_main_shop_empty_sensor_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainShopEmptySensorHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMainShopEmptySensorHeaderBinding)bind(component, view, R.layout.viewholder_main_shop_empty_sensor_header);
  }
}
