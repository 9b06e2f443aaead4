/*
 * Declares the typed binding for the shop pager row. It holds a ShopPager item and, unlike the
 * shop detail rows, a MainViewModel as bindable fields. Static inflate and bind helpers resolve
 * the viewholder_main_shop_pager layout and return the instance typed as this class. setItem and
 * setViewModel are abstract here, and the getters return the last stored values, possibly null.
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
import com.milevo.toastcambiz.activity.main.MainViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopPager;

public abstract class ViewholderMainShopPagerBinding extends ViewDataBinding {
  /**
   * Starts null and is written by the concrete setItem.
   */
  @Bindable
  protected ShopPager mItem;

  /**
   * Typed as MainViewModel, so the value set here must be that type rather than the
   * ShopDetailViewModel the other shop rows hold.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected ViewholderMainShopPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShopPager item);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public ShopPager getItem() {
    return mItem;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then the four-argument overload inflates through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopPagerBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopPagerBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_pager, null, false, component);
  }

  public static ViewholderMainShopPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainShopPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind for this layout id, so the view must be a root of
    // viewholder_main_shop_pager.
    return (ViewholderMainShopPagerBinding)bind(component, view, R.layout.viewholder_main_shop_pager);
  }
}
