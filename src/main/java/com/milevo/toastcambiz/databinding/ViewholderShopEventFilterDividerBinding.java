/*
 * Sets out the binding for the divider row of the shop event filter list: it holds a bindable
 * divider item and filter view model, and offers static factories that inflate the
 * viewholder_shop_event_filter_divider layout or bind an existing view to it. No child view is
 * exposed, so callers reach the layout only through the root. Each factory overload that takes no
 * component forwards DataBindingUtil's default component.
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
import com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel;
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterDivider;

/**
 * Callers get this type, and the concrete subclass is picked when the layout is inflated or bound.
 */
public abstract class ViewholderShopEventFilterDividerBinding extends ViewDataBinding {
  @Bindable
  protected ShopEventFilterDivider mItem;

  /**
   * This is matched as BR id 4.
   */
  @Bindable
  protected ShopEventFilterViewModel mViewModel;

  /**
   * The divider layout has no tagged child views, so only the root and the local field count reach
   * the base.
   */
  protected ViewholderShopEventFilterDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide whether storing the item schedules a rebind.
   */
  public abstract void setItem(@Nullable ShopEventFilterDivider item);

  /**
   * Returns the last item set, or null before any set.
   */
  @Nullable
  public ShopEventFilterDivider getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopEventFilterViewModel viewModel);

  @Nullable
  public ShopEventFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderShopEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderShopEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params wait until a caller adds the view
    // somewhere.
    return ViewDataBinding.<ViewholderShopEventFilterDividerBinding>inflateInternal(inflater, R.layout.viewholder_shop_event_filter_divider, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated divider to root.
    return ViewDataBinding.<ViewholderShopEventFilterDividerBinding>inflateInternal(inflater, R.layout.viewholder_shop_event_filter_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShopEventFilterDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the viewholder_shop_event_filter_divider layout, because the result
    // is cast to this type.
    return (ViewholderShopEventFilterDividerBinding)bind(component, view, R.layout.viewholder_shop_event_filter_divider);
  }
}
