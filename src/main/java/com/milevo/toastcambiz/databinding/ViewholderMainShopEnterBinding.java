/*
 * Declares the typed binding for the shop entry row. Besides the bindable MainShopDetail.Enter
 * item and ShopDetailViewModel, it exposes three views of the layout as public final fields, so
 * holders can reach them directly. The Impl subclass passes those views up through the
 * constructor. The static inflate and bind helpers resolve the viewholder_main_shop_enter layout
 * and return the instance typed as this class.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.api.model.MainShopDetail;

public abstract class ViewholderMainShopEnterBinding extends ViewDataBinding {
  @Bindable
  protected MainShopDetail.Enter mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * These three are the only views of the layout exposed publicly; they are assigned once in the
   * constructor.
   */
  @NonNull
  public final TextView tvBoardExitName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TableRow viewEnterOut;

  /**
   * The caller must pass the views in this order: exit name text, title text, then the TableRow.
   */
  protected ViewholderMainShopEnterBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvBoardExitName,
      TextView tvTitle,
      TableRow viewEnterOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBoardExitName = tvBoardExitName;
    this.tvTitle = tvTitle;
    this.viewEnterOut = viewEnterOut;
  }

  public abstract void setItem(@Nullable MainShopDetail.Enter item);

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public MainShopDetail.Enter getItem() {
    return mItem;
  }

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then inflates through inflateInternal with the given
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopEnterBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_enter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static ViewholderMainShopEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopEnterBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_enter, null, false, component);
  }

  public static ViewholderMainShopEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainShopEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever bind returns for this layout id; the view must be the root of an inflated
    // viewholder_main_shop_enter.
    return (ViewholderMainShopEnterBinding)bind(component, view, R.layout.viewholder_main_shop_enter);
  }
}
