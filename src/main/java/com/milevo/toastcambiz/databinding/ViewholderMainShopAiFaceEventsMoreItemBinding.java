/*
 * Declares the binding contract for the "more" row layout. It holds a MoreItem and the shop detail
 * view model as bindable fields that subclasses write through their setters. Static inflate and
 * bind overloads either inflate viewholder_main_shop_ai_face_events_more_item or attach to an
 * existing view from it, and they return the binding typed to this class.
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
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents;

public abstract class ViewholderMainShopAiFaceEventsMoreItemBinding extends ViewDataBinding {
  /**
   * These fields are protected so the implementing subclass can assign them in its setters. The
   * getters just return whatever was last stored.
   */
  @Bindable
  protected ShopAIFaceEvents.MoreItem mItem;

  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ViewholderMainShopAiFaceEventsMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShopAIFaceEvents.MoreItem item);

  @Nullable
  public ShopAIFaceEvents.MoreItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
   * the deprecated overloads that take one.
   */
  @NonNull
  public static ViewholderMainShopAiFaceEventsMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceEventsMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderMainShopAiFaceEventsMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceEventsMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource under root, honouring attachToRoot, and
    // returns its binding typed by the type argument.
    return ViewDataBinding.<ViewholderMainShopAiFaceEventsMoreItemBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events_more_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceEventsMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller attaches the returned
    // root view.
    return ViewDataBinding.<ViewholderMainShopAiFaceEventsMoreItemBinding>inflateInternal(inflater, R.layout.viewholder_main_shop_ai_face_events_more_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderMainShopAiFaceEventsMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed to bind is always this class's layout.
    return (ViewholderMainShopAiFaceEventsMoreItemBinding)bind(component, view, R.layout.viewholder_main_shop_ai_face_events_more_item);
  }
}
