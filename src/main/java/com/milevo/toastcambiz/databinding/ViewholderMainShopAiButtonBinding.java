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
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIButton;

/**
 * Binding for R.layout.viewholder_main_shop_ai_button that exposes no child views, only the item
 * and view-model variables a subclass sets. The static inflate and bind methods create or attach
 * an instance through ViewDataBinding and supply the default binding component when none is given.
 */
public abstract class ViewholderMainShopAiButtonBinding extends ViewDataBinding {
  /**
   * The bindable variables are held here so the getters work without the subclass; the subclass
   * setters decide whether assigning one schedules a rebind.
   */
  @Bindable
  protected ShopAIButton mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * Takes no view arguments because this binding has no fields for child views; only the root is
   * passed on.
   */
  protected ViewholderMainShopAiButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShopAIButton item);

  @Nullable
  public ShopAIButton getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ViewholderMainShopAiButtonBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopAiButtonBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_button, null, false, component);
  }

  @NonNull
  public static ViewholderMainShopAiButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view inflated from this layout; the cast relies on ViewDataBinding.bind
    // returning the binding registered for its layout id.
    return (ViewholderMainShopAiButtonBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_main_shop_ai_button);
  }
}
