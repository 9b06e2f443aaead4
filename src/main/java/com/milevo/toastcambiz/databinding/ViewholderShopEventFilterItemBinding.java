/*
 * Sets out the binding for one item row of the shop event filter list: it exposes the row's icon
 * ImageView, holds the bindable filter item and view model, and offers static factories that
 * inflate the viewholder_shop_event_filter_item layout or bind an existing view to it. The
 * concrete subclass provides setItem and setViewModel. Each overload that takes no component uses
 * DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel;
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem;

public abstract class ViewholderShopEventFilterItemBinding extends ViewDataBinding {
  /**
   * The icon is taken from the layout in the constructor and never replaced.
   */
  @NonNull
  public final ImageView icon;

  @Bindable
  protected ShopEventFilterItem mItem;

  /**
   * The view model is also bindable and settable through setVariable.
   */
  @Bindable
  protected ShopEventFilterViewModel mViewModel;

  /**
   * The subclass passes the icon view it took from the mapped layout.
   */
  protected ViewholderShopEventFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Implementations store the item and may schedule a rebind of the icon.
   */
  public abstract void setItem(@Nullable ShopEventFilterItem item);

  /**
   * Returns the last item set, or null before any set.
   */
  @Nullable
  public ShopEventFilterItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopEventFilterViewModel viewModel);

  /**
   * Returns the last view model set, or null.
   */
  @Nullable
  public ShopEventFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderShopEventFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderShopEventFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are left unapplied until the row is
    // added to a parent.
    return ViewDataBinding.<ViewholderShopEventFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_shop_event_filter_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root as it inflates.
    return ViewDataBinding.<ViewholderShopEventFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_shop_event_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShopEventFilterItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderShopEventFilterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the viewholder_shop_event_filter_item layout, because the result is
    // cast to this type.
    return (ViewholderShopEventFilterItemBinding)bind(component, view, R.layout.viewholder_shop_event_filter_item);
  }
}
