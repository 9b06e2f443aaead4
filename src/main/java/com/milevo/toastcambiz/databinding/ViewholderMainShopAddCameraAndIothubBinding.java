/*
 * Typed binding for the layout R.layout.viewholder_main_shop_add_camera_and_iothub. It exposes the
 * icon view and holds item and view-model variables whose setters a subclass must supply. Static
 * inflate and bind methods create an instance through ViewDataBinding, and each shorter overload
 * fills in the default binding component before delegating to a fuller one.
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
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCameraAndIotHub;

public abstract class ViewholderMainShopAddCameraAndIothubBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the already inflated hierarchy and never reassigned.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The bindable variables are kept here so getItem and getViewModel work without the subclass;
   * the subclass setters decide what an assignment triggers.
   */
  @Bindable
  protected ShopAddCameraAndIotHub mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * ivIcon is final and filled straight from the argument, so views must be located before this
   * constructor runs; _localFieldCount is passed on unchanged.
   */
  protected ViewholderMainShopAddCameraAndIothubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable ShopAddCameraAndIotHub item);

  @Nullable
  public ShopAddCameraAndIotHub getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAddCameraAndIothubBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the overload with a null parent and attachToRoot false, so the returned root
    // is detached and the caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAddCameraAndIothubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraAndIothubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters to
    // the inflated view.
    return ViewDataBinding.<ViewholderMainShopAddCameraAndIothubBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_camera_and_iothub, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraAndIothubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopAddCameraAndIothubBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_camera_and_iothub, null, false, component);
  }

  @NonNull
  public static ViewholderMainShopAddCameraAndIothubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraAndIothubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on ViewDataBinding.bind
    // returning the binding registered for this layout id.
    return (ViewholderMainShopAddCameraAndIothubBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_main_shop_add_camera_and_iothub);
  }
}
