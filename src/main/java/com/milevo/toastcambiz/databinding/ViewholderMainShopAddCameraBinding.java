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
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCamera;

/**
 * Binding for R.layout.viewholder_main_shop_add_camera that exposes its icon and stores item and
 * view-model variables. The concrete subclass supplies the setters. The inflate and bind factories
 * add the default component where it is omitted and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
public abstract class ViewholderMainShopAddCameraBinding extends ViewDataBinding {
  /**
   * Final and non-null, copied from the constructor argument after the subclass has resolved it
   * from the layout.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Read back through getItem; assignment happens in the subclass setter, which decides whether a
   * rebind follows.
   */
  @Bindable
  protected ShopAddCamera mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * The icon must already be found in the hierarchy before this call, because the final field
   * takes the argument as is.
   */
  protected ViewholderMainShopAddCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable ShopAddCamera item);

  @Nullable
  public ShopAddCamera getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderMainShopAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload with no parent and no attaching, so the caller receives a
    // detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root serves only to give the inflated view its layout
    // parameters.
    return ViewDataBinding.<ViewholderMainShopAddCameraBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMainShopAddCameraBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_add_camera, null, false, component);
  }

  @NonNull
  public static ViewholderMainShopAddCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAddCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the cast depends on the binding
    // ViewDataBinding.bind registers for that layout id.
    return (ViewholderMainShopAddCameraBinding) ViewDataBinding.bind(component, view, R.layout.viewholder_main_shop_add_camera);
  }
}
