/*
 * Declares the typed binding for the shop event list layout, exposing the toolbar ConstraintLayout
 * and a bindable view model that a concrete subclass assigns. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with the activity_shop_event_list layout id. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.shop.event.ShopEventListViewModel;

public abstract class ActivityShopEventListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lyToolbar;

  /**
   * Protected so the subclass can assign it when setViewModel runs; getViewModel returns null
   * until then.
   */
  @Bindable
  protected ShopEventListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityShopEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyToolbar = lyToolbar;
  }

  /**
   * Left to the subclass, which decides how setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ShopEventListViewModel viewModel);

  @Nullable
  public ShopEventListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShopEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater meaning for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_shop_event_list and returns the binding that the component creates for it.
    return (ActivityShopEventListBinding)ViewDataBinding.<ActivityShopEventListBinding>inflateInternal(inflater, R.layout.activity_shop_event_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view later.
    return (ActivityShopEventListBinding)ViewDataBinding.<ActivityShopEventListBinding>inflateInternal(inflater, R.layout.activity_shop_event_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityShopEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing view tree to a binding for the activity_shop_event_list layout.
    return (ActivityShopEventListBinding)bind(component, view, R.layout.activity_shop_event_list);
  }
}
