/*
 * Declares the typed binding for the shop event filter layout, exposing the back ImageView, the
 * RecyclerView and a bindable view model that the concrete subclass fills in. Every static inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * activity_shop_event_filter layout id. Overloads that take no component pass DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.shop.event.ShopEventFilterViewModel;

public abstract class ActivityShopEventFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass can assign it in setViewModel; the subclass reports the change under
   * property id 4.
   */
  @Bindable
  protected ShopEventFilterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the subclass passes
   * 3, one for each LiveData it watches.
   */
  protected ActivityShopEventFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable ShopEventFilterViewModel viewModel);

  @Nullable
  public ShopEventFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShopEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when it is true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the component creates for
    // that layout.
    return (ActivityShopEventFilterBinding)ViewDataBinding.<ActivityShopEventFilterBinding>inflateInternal(inflater, R.layout.activity_shop_event_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stays unattached until the
    // caller adds it.
    return (ActivityShopEventFilterBinding)ViewDataBinding.<ActivityShopEventFilterBinding>inflateInternal(inflater, R.layout.activity_shop_event_filter, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityShopEventFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopEventFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing view tree to a binding for the activity_shop_event_filter layout.
    return (ActivityShopEventFilterBinding)bind(component, view, R.layout.activity_shop_event_filter);
  }
}
