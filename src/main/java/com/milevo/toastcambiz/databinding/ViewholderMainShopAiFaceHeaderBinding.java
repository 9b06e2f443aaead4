/*
 * Declares the binding contract for the header layout. It exposes the setting and tvTitle text
 * views as public fields and holds a ShopAIFaceHeader and the shop detail view model as bindable
 * fields that subclasses write through their setters. Static inflate and bind overloads create or
 * attach a binding for viewholder_main_shop_ai_face_header.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader;

public abstract class ViewholderMainShopAiFaceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ShopAIFaceHeader mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * Subclasses must pass the views in this order, setting first and then tvTitle.
   */
  protected ViewholderMainShopAiFaceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView setting, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setting = setting;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ShopAIFaceHeader item);

  @Nullable
  public ShopAIFaceHeader getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAiFaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root, honouring attachToRoot, and types the
    // result by the type argument.
    return ViewDataBinding.<ViewholderMainShopAiFaceHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false.
    return ViewDataBinding.<ViewholderMainShopAiFaceHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id is fixed to this class's layout.
    return (ViewholderMainShopAiFaceHeaderBinding)bind(component, view, R.layout.viewholder_main_shop_ai_face_header);
  }
}
