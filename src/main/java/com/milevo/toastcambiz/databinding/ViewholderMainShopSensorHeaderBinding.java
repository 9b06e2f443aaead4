/*
 * Sets out the binding contract for the shop sensor header row: it exposes the toggle TextView,
 * holds the bindable header item and view model, and offers static factories that inflate the
 * viewholder_main_shop_sensor_header layout or bind an existing view to it. The concrete subclass
 * supplies the setters that store values and schedule a rebind. Each factory that takes no
 * component passes DataBindingUtil's default component to the overload that does.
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
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader;

public abstract class ViewholderMainShopSensorHeaderBinding extends ViewDataBinding {
  /**
   * This is the view tapped to toggle header notifications, and its background, colour, text and
   * visibility are set from the item.
   */
  @NonNull
  public final TextView viewToggleNoti;

  @Bindable
  protected ShopSensorHeader mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  protected ViewholderMainShopSensorHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView viewToggleNoti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewToggleNoti = viewToggleNoti;
  }

  /**
   * Implementations store the item and mark it dirty so that the next binding pass redraws the
   * toggle.
   */
  public abstract void setItem(@Nullable ShopSensorHeader item);

  /**
   * Returns the item last set, or null before any set.
   */
  @Nullable
  public ShopSensorHeader getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopSensorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component-scoped binding adapters come from the
    // DataBindingUtil default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopSensorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainShopSensorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root element's layout params are not applied until a
    // caller adds the view to a parent.
    return ViewDataBinding.<ViewholderMainShopSensorHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_sensor_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderMainShopSensorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the returned binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<ViewholderMainShopSensorHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_sensor_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMainShopSensorHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainShopSensorHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the viewholder_main_shop_sensor_header layout, because the result
    // is cast to this binding type.
    return (ViewholderMainShopSensorHeaderBinding)bind(component, view, R.layout.viewholder_main_shop_sensor_header);
  }
}
