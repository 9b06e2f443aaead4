/*
 * Declares the binding for the viewholder_main_shop_pos layout. It holds final references to the
 * sale image and text views for days 0 to 2, the payment-count texts and viewHaveArea, plus the
 * bindable ShopPos item and ShopDetailViewModel. The concrete subclass implements the two setters.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.viewholder_main_shop_pos and casts the result. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopPos;

public abstract class ViewholderMainShopPosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDay0Sale;

  @NonNull
  public final ImageView ivDay1Sale;

  @NonNull
  public final ImageView ivDay2Sale;

  @NonNull
  public final TextView tvDay0Sale;

  @NonNull
  public final TextView tvDay0SalePer;

  @NonNull
  public final TextView tvDay1Sale;

  @NonNull
  public final TextView tvDay1SalePer;

  @NonNull
  public final TextView tvDay2Sale;

  @NonNull
  public final TextView tvDay2SalePer;

  @NonNull
  public final TextView tvPayCntDay0;

  @NonNull
  public final TextView tvPayCntDay1;

  @NonNull
  public final TextView tvPayCntDay2;

  @NonNull
  public final LinearLayout viewHaveArea;

  /**
   * Written by the subclass's setItem; getItem returns this field directly.
   */
  @Bindable
  protected ShopPos mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * Receives views already found by the subclass, in the listed order; the local field count tells
   * the base class how many observable fields it tracks.
   */
  protected ViewholderMainShopPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDay0Sale, ImageView ivDay1Sale, ImageView ivDay2Sale, TextView tvDay0Sale,
      TextView tvDay0SalePer, TextView tvDay1Sale, TextView tvDay1SalePer, TextView tvDay2Sale,
      TextView tvDay2SalePer, TextView tvPayCntDay0, TextView tvPayCntDay1, TextView tvPayCntDay2,
      LinearLayout viewHaveArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDay0Sale = ivDay0Sale;
    this.ivDay1Sale = ivDay1Sale;
    this.ivDay2Sale = ivDay2Sale;
    this.tvDay0Sale = tvDay0Sale;
    this.tvDay0SalePer = tvDay0SalePer;
    this.tvDay1Sale = tvDay1Sale;
    this.tvDay1SalePer = tvDay1SalePer;
    this.tvDay2Sale = tvDay2Sale;
    this.tvDay2SalePer = tvDay2SalePer;
    this.tvPayCntDay0 = tvPayCntDay0;
    this.tvPayCntDay1 = tvPayCntDay1;
    this.tvPayCntDay2 = tvPayCntDay2;
    this.viewHaveArea = viewHaveArea;
  }

  public abstract void setItem(@Nullable ShopPos item);

  @Nullable
  public ShopPos getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewholderMainShopPosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_pos, null, false, _bindingComponent);
  }

  @NonNull
  public static ViewholderMainShopPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ViewholderMainShopPosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_main_shop_pos, root, attachToRoot, _bindingComponent);
  }

  public static ViewholderMainShopPosBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainShopPosBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view came from viewholder_main_shop_pos; the layout id tells the
    // binding mapper which binding class to create.
    return (ViewholderMainShopPosBinding)bind(_bindingComponent, view, R.layout.viewholder_main_shop_pos);
  }
}
