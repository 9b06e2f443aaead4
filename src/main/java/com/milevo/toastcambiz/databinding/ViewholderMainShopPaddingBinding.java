/*
 * Declares the typed binding for a shop list row whose layout binds no values. It holds a
 * ShopPadding item and a ShopDetailViewModel as bindable fields. Static inflate and bind helpers
 * resolve the viewholder_main_shop_padding layout and return the instance typed as this class. The
 * getters return whatever the concrete setters last stored.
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
import com.milevo.toastcambiz.activity.main.shop.model.ShopPadding;

public abstract class ViewholderMainShopPaddingBinding extends ViewDataBinding {
  /**
   * May be null; the Impl setter stores it, but no view reads it.
   */
  @Bindable
  protected ShopPadding mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  protected ViewholderMainShopPaddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShopPadding item);

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopPadding getItem() {
    return mItem;
  }

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the returned view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopPaddingBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_padding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopPaddingBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_padding, null, false, component);
  }

  public static ViewholderMainShopPaddingBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout; the cast in the overload assumes the view's
    // layout id matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainShopPaddingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMainShopPaddingBinding)bind(component, view, R.layout.viewholder_main_shop_padding);
  }
}
