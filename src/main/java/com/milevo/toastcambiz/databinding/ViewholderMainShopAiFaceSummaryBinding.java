/*
 * Declares the binding contract for the summary layout. It holds a ShopAIFaceSummary and the shop
 * detail view model as bindable fields that subclasses write through their abstract setters and
 * that the getters return. Static inflate and bind overloads create or attach a binding for
 * viewholder_main_shop_ai_face_summary, using the default binding component unless one is given.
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
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary;

public abstract class ViewholderMainShopAiFaceSummaryBinding extends ViewDataBinding {
  /**
   * These fields are protected so an implementing subclass can store them in its setters.
   */
  @Bindable
  protected ShopAIFaceSummary mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ViewholderMainShopAiFaceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShopAIFaceSummary item);

  @Nullable
  public ShopAIFaceSummary getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAiFaceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root, honouring attachToRoot, and types the
    // result by the type argument.
    return ViewDataBinding.<ViewholderMainShopAiFaceSummaryBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller adds the returned root
    // view.
    return ViewDataBinding.<ViewholderMainShopAiFaceSummaryBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_summary, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is always given this class's layout id.
    return (ViewholderMainShopAiFaceSummaryBinding)bind(component, view, R.layout.viewholder_main_shop_ai_face_summary);
  }
}
